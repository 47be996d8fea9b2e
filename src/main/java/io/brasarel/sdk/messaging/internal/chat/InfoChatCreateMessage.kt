/*
 * Chat info message that adds a chatName string, read from the JSON key chatName, to the values it
 * forwards to ChatPubnubMessage. Its timestamp parameter feeds the base class's timeStamp.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

class InfoChatCreateMessage(
        messageId: Long,
        chatId: Long,
        authorId: Long,
        authorName: String,
        type: DB.ChatType,
        timestamp: Long,
        @SerializedName("chatName")
        val chatName: String
) :
        ChatPubnubMessage(
                messageId = messageId,
                chatId = chatId,
                authorId = authorId,
                authorName = authorName,
                type = type,
                timeStamp = timestamp
        )
