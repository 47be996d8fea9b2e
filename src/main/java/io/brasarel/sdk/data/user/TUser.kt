/*
 * Immutable record of a user's id, email, name, optional avatar, initials, optional role and role
 * scope.
 */
package io.brasarel.sdk.data.user

import io.brasarel.sdk.data.types.Role
import io.brasarel.sdk.data.types.RoleScope

@Deprecated("")
data class TUser(
    val id: Long,
    val email: String,
    val name: String,
    val avatar: String?,
    val initials: String,
    val role: Role?,
    val roleScope: RoleScope
)
