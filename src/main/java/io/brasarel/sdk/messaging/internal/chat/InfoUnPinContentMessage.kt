/*
 * Has the same pinType, pinId and pinTitle fields and JSON keys as InfoPinContentMessage, so only
 * the class itself tells the two apart. The shared values go to ChatPubnubMessage, with timestamp
 * passed as timeStamp.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

class InfoUnPinContentMessage(
        messageId: Long,
        chatId: Long,
        authorId: Long,
        authorName: String,
        type: DB.ChatType,
        timestamp: Long,
        @SerializedName("pinType")
        val pinType: DB.PinnedType,
        @SerializedName("pinId")
        val pinId: Long,
        @SerializedName("pinTitle")
        val pinTitle: String
) :
        ChatPubnubMessage(
                messageId = messageId,
                chatId = chatId,
                authorId = authorId,
                authorName = authorName,
                type = type,
                timeStamp = timestamp
        )
