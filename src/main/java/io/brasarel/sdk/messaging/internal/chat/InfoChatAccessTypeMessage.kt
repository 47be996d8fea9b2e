/*
 * Chat info message carrying a DB.ChatAccessType read from the JSON key accessType. The six shared
 * values are plain constructor parameters forwarded to ChatPubnubMessage, with timestamp passed as
 * timeStamp.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

class InfoChatAccessTypeMessage(
        messageId: Long,
        chatId: Long,
        authorId: Long,
        authorName: String,
        type: DB.ChatType,
        timestamp: Long,
        @SerializedName("accessType")
        val accessType: DB.ChatAccessType
) :
        ChatPubnubMessage(
                messageId = messageId,
                chatId = chatId,
                authorId = authorId,
                authorName = authorName,
                type = type,
                timeStamp = timestamp
        )
