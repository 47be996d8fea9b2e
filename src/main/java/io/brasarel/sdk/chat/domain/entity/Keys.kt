/*
 * Holds a token with two keys, returned alongside a channel's chats.
 */
package io.brasarel.sdk.chat.domain.entity

data class Keys(
    val token: String,
    val pubKey: String,
    val subKey: String
)
