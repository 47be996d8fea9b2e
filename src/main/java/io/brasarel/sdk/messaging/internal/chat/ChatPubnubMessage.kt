package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.messaging.internal.PubnubMessage
import io.brasarel.sdk.types.DB

/** Fields shared by every message of a chat channel; the keys are those of the chat payload. */
abstract class ChatPubnubMessage(
    @field:SerializedName("id") val messageId: Long,
    @field:SerializedName("chatId") val chatId: Long,
    @field:SerializedName("author") val authorId: Long,
    @field:SerializedName("authorName") val authorName: String,
    @field:SerializedName("chatType") val type: DB.ChatType,
    @field:SerializedName("timestamp") val timeStamp: Long
) : PubnubMessage()
