/*
 * Turns any IUserData into a Room entity stored in the user table and keyed by id. The secondary
 * constructor copies each field from the source and rebuilds nested links and location through the
 * nested classes' own copy constructors, so the whole user becomes plain data class values.
 */
package io.brasarel.sdk.v2.data.db.user

import io.brasarel.sdk.v2.data.entities.user.IUserData
import io.brasarel.sdk.v2.data.entities.user.IUserData.IUserLinks
import io.brasarel.sdk.v2.data.entities.user.IUserData.IUserLocation

/**
 * Because id is the primary key, two users with the same id cannot exist as separate rows.
 */
@androidx.room.Entity(tableName = "user")
data class UserTable(
    @androidx.room.PrimaryKey
    override var id: Long,
    override val name: String,
    override val email: String,
    override val avatar: String?,
    override val bio: String?,
    override val phone: String?,
    override val department: String?,
    override val position: String?,
    override val links: UserLinksEmbed?,
    override val location: UserLocationEmbed?,
    override val userRole: String?,
    override val personality: String?,
) : IUserData {
    
    /**
     * A null links or location stays null because ?.let skips the nested constructor; a non-null
     * one is copied into a new nested value.
     */
    constructor(other: IUserData): this(
        id = other.id,
        name = other.name,
        email = other.email,
        avatar = other.avatar,
        bio = other.bio,
        phone = other.phone,
        department = other.department,
        position = other.position,
        links = other.links?.let { link -> UserLinksEmbed(link) },
        location = other.location?.let { loc -> UserLocationEmbed(loc) },
        userRole = other.userRole,
        personality = other.personality,
    )
    
    data class UserLinksEmbed(
        override val facebook: String?,
        override val instagram: String?,
        override val youtube: String?,
        override val tiktok: String?,
        override val twitter: String?,
        override val snapchat: String?,
        override val linkedin: String?,
    ) : IUserLinks {
    
        // Each link is nullable and copied unchanged, so a missing handle stays null.
        constructor(other: IUserLinks): this(
            facebook = other.facebook,
            instagram = other.instagram,
            youtube = other.youtube,
            tiktok = other.tiktok,
            twitter = other.twitter,
            snapchat = other.snapchat,
            linkedin = other.linkedin
        )
    }
    
    data class UserLocationEmbed(
        override val text: String?,
        override val country: String?,
        override val state: String?,
        override val city: String?,
    ) : IUserLocation {
    
        /**
         * text is copied alongside country, state and city, not built from them.
         */
        constructor(other: IUserLocation): this(
            text = other.text,
            country = other.country,
            state = other.state,
            city = other.city
        )
    }
    
}
