/*
 * Holds a user's id, email and a flag marking a demo account.
 */
package io.brasarel.sdk.domain.entity

data class CurrentUser(
    val id: Long,
    val email: String,
    val isDemo: Boolean
)
