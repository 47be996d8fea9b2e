/*
 * Holds a user profile as a data class that implements IUserData, with the nested Links and
 * Location classes implementing that interface's nested link and location types. The secondary
 * constructors turn any IUserData implementation into these concrete classes field by field. The
 * top-level constructor hands nested values to the nested constructors.
 */
package io.brasarel.sdk.v2.domain.entities

import io.brasarel.sdk.v2.data.entities.user.IUserData

data class UserEntity(
    override var id: Long,
    override val name: String,
    override val email: String,
    override val avatar: String? = null,
    override val bio: String? = null,
    override val phone: String? = null,
    override val department: String? = null,
    override val position: String? = null,
    override val links: Links? = null,
    override  val location: Location? = null,
    override  val userRole: String? = null,
    override  val personality: String? = null
) : IUserData {

    /**
     * A null links or location stays null. Otherwise it is rebuilt through the nested
     * constructors, so both are always Links or Location instances.
     */
    constructor(other: IUserData) : this(
        other.id,
        other.name,
        other.email,
        other.avatar,
        other.bio,
        other.phone,
        other.department,
        other.position,
        other.links?.let { Links(it) },
        other.location?.let { Location(it) },
        other.userRole,
        other.personality
    )


    data class Links(
        override val facebook: String?=null,
        override val instagram: String?=null,
        override val youtube: String?=null,
        override val tiktok: String?=null,
        override val twitter: String?=null,
        override val snapchat: String?=null,
        override val linkedin: String?=null
    ) : IUserData.IUserLinks {
        // Arguments pass by position, so they must follow the primary constructor's parameter
        // order.
        constructor(other: IUserData.IUserLinks) : this(
            other.facebook,
            other.instagram,
            other.youtube,
            other.tiktok,
            other.twitter,
            other.snapchat,
            other.linkedin
        )
    }



    data class Location(
        override val text: String?=null,
        override val country: String?=null,
        override val state: String?=null,
        override val city: String?=null
    ) : IUserData.IUserLocation {

        constructor(other: IUserData.IUserLocation) : this(
                other.text,
                other.country,
                other.state,
                other.city
        )

    }
}
