/*
 * Immutable user record of id, name, email and an optional avatar.
 */
package io.brasarel.sdk.data

data class BrasarelUser(val id: Long, val name: String, val email: String, val avatar: String?)
