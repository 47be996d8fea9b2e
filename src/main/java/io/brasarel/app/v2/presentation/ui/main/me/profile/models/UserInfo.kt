/*
 * Bundles a User with registration status and a missing-fields Boolean-String pair.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile.models

import io.brasarel.app.v2.entities.User

data class UserInfo(
    val user: User,
    val isRegistered: Boolean,
    val missingFields: Pair<Boolean, String>
)
