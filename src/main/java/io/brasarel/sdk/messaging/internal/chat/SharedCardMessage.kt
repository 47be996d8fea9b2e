/*
 * Models a chat message that shares a card; Gson reads and writes it through the SerializedName
 * keys.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.types.DB

/**
 * The first six parameters pass straight to ChatPubnubMessage, and the last four are this class's
 * own Gson fields.
 */
class SharedCardMessage(
    messageId: Long,
    chatId: Long,
    authorId: Long,
    authorName: String,
    type: DB.ChatType,
    timestamp: Long,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("cardId") val cardId: Long,
    @field:SerializedName("cardType") val cardType: DB.PinnedType,
    @field:SerializedName("cardTitle") val cardTitle: String
) :
    ChatPubnubMessage(messageId, chatId, authorId, authorName, type, timestamp)
