/*
 * Push message holding only chat text, with author, chat, channel and timestamp passed to
 * ChatPushMessage.
 */
package io.brasarel.sdk.push.massages.chat

import io.brasarel.sdk.types.DB

class ChatTextPushMessage(
	val text: String,
	authorId: Long,
    authorName: String,
    chatId: Long,
    channelId: Long?,
    chatName: String,
    chatType: DB.ChatType,
    timestamp: Long
) : ChatPushMessage(authorId, authorName, chatId, channelId, chatName, chatType, timestamp)
