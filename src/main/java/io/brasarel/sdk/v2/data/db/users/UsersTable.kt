/*
 * Maps user data onto the Room users table. The row class and its two nested classes each
 * implement the matching IUserData interface, and each can be built by copying from any
 * implementation of that interface. Copying goes field by field, and the nested links and location
 * values are converted only when present, so a null stays null.
 */
package io.brasarel.sdk.v2.data.db.users

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.brasarel.sdk.v2.data.entities.user.IUserData
import io.brasarel.sdk.v2.data.entities.user.IUserData.IUserLinks
import io.brasarel.sdk.v2.data.entities.user.IUserData.IUserLocation

@Entity(tableName = "users")
data class UsersTable(

    @PrimaryKey
    @ColumnInfo(name = "id")
    override var id: Long,

    @ColumnInfo(name = "name")
    override val name: String,

    @ColumnInfo(name = "email")
    override val email: String,

    @ColumnInfo(name = "avatar")
    override val avatar: String?,

    @ColumnInfo(name = "bio")
    override val bio: String?,

    @ColumnInfo(name = "phone")
    override val phone: String?,

    @ColumnInfo(name = "department")
    override val department: String?,

    @ColumnInfo(name = "position")
    override val position: String?,

    @ColumnInfo(name = "links")
    override val links: UserLinksEmbed?,

    @ColumnInfo(name = "location")
    override val location: UserLocationEmbed?,

    @ColumnInfo(name = "userRole")
    override val userRole: String?,

    @ColumnInfo(name = "personality")
    override val personality: String?


):IUserData {

    /**
     * Copies every field of other. Links and location are wrapped in their embed classes; for
     * example, a source whose links is null gives a row whose links value is null.
     */
    constructor(other:IUserData): this(
        other.id,
        other.name,
        other.email,
        other.avatar,
        other.bio,
        other.phone,
        other.department,
        other.position,
        other.links?.let { UserLinksEmbed(it) },
        other.location?.let { UserLocationEmbed(it) },
        other.userRole,
        other.personality
        )

    /**
     * Holds the social link fields of a user, each nullable; the constructor from IUserLinks
     * copies all seven in declaration order.
     */
    data class UserLinksEmbed(
        @ColumnInfo(name = "facebook")
        override val facebook: String?,

        @ColumnInfo(name = "instagram")
        override val instagram: String?,

        @ColumnInfo(name = "youtube")
        override val youtube: String?,

        @ColumnInfo(name = "tiktok")
        override val tiktok: String?,

        @ColumnInfo(name = "twitter")
        override val twitter: String?,

        @ColumnInfo(name = "snapchat")
        override val snapchat: String?,

        @ColumnInfo(name = "linkedin")
        override val linkedin: String?

    ):IUserLinks{

        constructor(other: IUserLinks):this(
            other.facebook,
            other.instagram,
            other.youtube,
            other.tiktok,
            other.twitter,
            other.snapchat,
            other.linkedin
        )

    }

    /**
     * Holds the location fields of a user, all nullable; the constructor from IUserLocation copies
     * text, country, state and city unchanged.
     */
    data class UserLocationEmbed(
        @ColumnInfo(name = "text")
        override val text: String?,

        @ColumnInfo(name = "country")
        override val country: String?,

        @ColumnInfo(name = "state")
        override val state: String?,

        @ColumnInfo(name = "city")
        override val city: String?
    ):IUserLocation{

        constructor(other: IUserLocation):this(
            other.text,
            other.country,
            other.state,
            other.city
        )

    }

}
