/*
 * Holds one immutable flag saying whether app lock is enabled.
 */
package io.brasarel.sdk.v2.domain.entities

data class UserSettings(
    val isAppLockEnabled: Boolean
)
