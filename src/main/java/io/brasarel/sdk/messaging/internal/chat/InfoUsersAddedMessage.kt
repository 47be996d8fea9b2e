/*
 * Chat info message carrying users as two separate lists, userIds and userNames, read from JSON
 * keys of the same names. Nothing here pairs their entries, and the shared values go to
 * ChatPubnubMessage, with timestamp passed as timeStamp.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

class InfoUsersAddedMessage(
        messageId: Long,
        chatId: Long,
        authorId: Long,
        authorName: String,
        type: DB.ChatType,
        timestamp: Long,
        @SerializedName("userIds")
        val userIds: List<Long>,
        @SerializedName("userNames")
        val userNames: List<String>
) :
        ChatPubnubMessage(
                messageId = messageId,
                chatId = chatId,
                authorId = authorId,
                authorName = authorName,
                type = type,
                timeStamp = timestamp
        )
