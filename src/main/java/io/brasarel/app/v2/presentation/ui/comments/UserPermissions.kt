/*
 * Holds a user id together with whether that user is an admin.
 */
package io.brasarel.app.v2.presentation.ui.comments

data class UserPermissions(
    val userId: Long,
    val isAdmin: Boolean,
)
