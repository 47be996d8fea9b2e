package io.brasarel.sdk.push.massages.chat

import io.brasarel.sdk.push.massages.PushMessage
import io.brasarel.sdk.types.DB

/**
 * The fields every chat push carries: who wrote it, in which chat (and channel), and when.
 */
open class ChatPushMessage(
    val authorId: Long,
    val authorName: String,
    val chatId: Long,
    val channelId: Long?,
    val chatName: String,
    val chatType: DB.ChatType,
    val timestamp: Long
) : PushMessage()
