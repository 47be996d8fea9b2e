/*
 * Chat info message listing per-user DB.MemberAccess values under the JSON key users. The shared
 * values are forwarded to ChatPubnubMessage, with timestamp passed as timeStamp.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

class InfoChatUserAccessTypeMessage(
        messageId: Long,
        chatId: Long,
        authorId: Long,
        authorName: String,
        type: DB.ChatType,
        timestamp: Long,
        @SerializedName("users")
        val users: List<UserAccess>
) :
        ChatPubnubMessage(
                messageId = messageId,
                chatId = chatId,
                authorId = authorId,
                authorName = authorName,
                type = type,
                timeStamp = timestamp
        ) {
    class UserAccess(val id: Long, val access: DB.MemberAccess)
}
