package io.brasarel.sdk.v2.data.entities.user

/**
 * A user as the v2 layers pass it around: the JSON beans, the Room rows and the domain entity
 * implement it.
 */
interface IUserData {
    val id: Long
    val name: String
    val email: String
    val avatar: String?
    val bio: String?
    val phone: String?
    val department: String?
    val position: String?
    val links: IUserLinks?
    val location: IUserLocation?
    val userRole: String?
    val personality: String?

    interface IUserLinks {
        val facebook: String?
        val instagram: String?
        val youtube: String?
        val tiktok: String?
        val twitter: String?
        val snapchat: String?
        val linkedin: String?
    }

    interface IUserLocation {
        val text: String?
        val country: String?
        val state: String?
        val city: String?
    }
}
