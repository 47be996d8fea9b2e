/*
 * Chat info message whose change details sit in a nested Data object. The shared values go
 * straight to ChatPubnubMessage, with timestamp becoming timeStamp.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

class InfoChatChangeMessage(
        messageId: Long,
        chatId: Long,
        authorId: Long,
        authorName: String,
        type: DB.ChatType,
        timestamp: Long,
        val data: Data
) : ChatPubnubMessage(
        messageId = messageId,
        chatId = chatId,
        authorId = authorId,
        authorName = authorName,
        type = type,
        timeStamp = timestamp
) {
    /**
     * All three fields are nullable, so any of them may be absent; the JSON key channelId fills
     * channel.
     */
    class Data(
            @SerializedName("admin")
            val admin: Long?,
            @SerializedName("channelId")
            val channel: Long?,
            @SerializedName("name")
            val name: String?
    )
}
