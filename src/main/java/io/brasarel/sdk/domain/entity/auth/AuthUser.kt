/*
 * Holds the signed-in user's profile, role and token as one value, with settings, social links and
 * location grouped into nested data classes. The token and every profile text field are nullable.
 * id, username, email, role and the three groups are always present.
 */
package io.brasarel.sdk.domain.entity.auth

import io.brasarel.sdk.domain.entity.Role

/** The signed-in user as the older sign-in path (AuthRemote) returns it, with its token. */
data class AuthUser(
    val id: Long,
    val username: String,
    val email: String,
    val token: String?,
    val avatar: String?,
    val url: String?,
    val phone: String?,
    val department: String?,
    val bio: String?,
    val position: String?,
    val personality: String?,
    val role: Role,
    val settings: Settings,
    val links: Links,
    val location: Location
) {
    data class Settings(val isAppLocked: Boolean)

    data class Links(
        val facebook: String?,
        val instagram: String?,
        val youtube: String?,
        val tiktok: String?,
        val twitter: String?,
        val snapchat: String?,
        val linkedin: String?
    )

    data class Location(
        val text: String?,
        val country: String?,
        val state: String?,
        val city: String?
    )
}
