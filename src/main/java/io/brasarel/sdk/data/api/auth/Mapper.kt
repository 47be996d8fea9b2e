/*
 * Converts the sign-in AuthBean into the domain AuthUser. Settings, links, location and role go
 * through private converters that accept null, so a missing block or role yields defaults instead
 * of null. A null username or email becomes an empty string.
 */
package io.brasarel.sdk.data.api.auth

import io.brasarel.sdk.data.api.beans.AuthBean
import io.brasarel.sdk.domain.entity.Role
import io.brasarel.sdk.domain.entity.auth.AuthUser
import io.brasarel.sdk.data.api.beans.enums.Role as ApiRole

fun AuthBean.toEntity(): AuthUser {
    return AuthUser(
            id,
            username ?: "",
            email ?: "",
            token,
            avatar,
            url,
            phone,
            department,
            bio,
            position,
            personality,
            majorUserRole.toEntity(),
            settings.toEntity(),
            links.toEntity(),
            location.toEntity()
    )
}

/**
 * A missing settings block means the app is treated as unlocked.
 */
private fun AuthBean.Settings?.toEntity(): AuthUser.Settings {
    return AuthUser.Settings(
            this?.isAppLocked ?: false
    )
}

private fun AuthBean.Links?.toEntity(): AuthUser.Links {
    return AuthUser.Links(
            this?.facebook,
            this?.instagram,
            this?.youtube,
            this?.tiktok,
            this?.twitter,
            this?.snapchat,
            this?.linkedin
    )
}

private fun AuthBean.Location?.toEntity(): AuthUser.Location {
    return AuthUser.Location(
            this?.text,
            this?.country,
            this?.state,
            this?.city
    )
}

/**
 * The when has no else, so a new API role constant stops compilation here until it is mapped; a
 * null role becomes Unknown.
 */
private fun ApiRole?.toEntity(): Role {
    return when(this) {
        null -> Role.Unknown
        ApiRole.Admin -> Role.Admin
        ApiRole.Editor -> Role.Editor
        ApiRole.EditorLimited -> Role.EditorLimited
        ApiRole.StaffAccess -> Role.StaffAccess
        ApiRole.Reader -> Role.Reader
    }
}
