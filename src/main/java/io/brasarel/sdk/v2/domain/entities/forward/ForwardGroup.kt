package io.brasarel.sdk.v2.domain.entities.forward

import io.brasarel.sdk.domain.entity.Chat

/** One channel's chats that a post can be forwarded to. */
data class ForwardGroup(
    val id: Long,
    val name: String,
    val chats: List<Chat>
)
