/*
 * Chat info message that adds a level, kept as a raw String from the JSON key level. The other six
 * values are forwarded to ChatPubnubMessage, with timestamp passed as timeStamp.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

class InfoChatLevelMessage(
        messageId: Long,
        chatId: Long,
        authorId: Long,
        authorName: String,
        type: DB.ChatType,
        timestamp: Long,
        @SerializedName("level")
        val level: String
) :
        ChatPubnubMessage(
                messageId = messageId,
                chatId = chatId,
                authorId = authorId,
                authorName = authorName,
                type = type,
                timeStamp = timestamp
        )
