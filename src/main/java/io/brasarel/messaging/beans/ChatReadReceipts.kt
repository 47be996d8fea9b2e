/*
 * Gson bean linking a chat to the last message read in it.
 */
package io.brasarel.messaging.beans

import com.google.gson.annotations.SerializedName

data class ChatReadReceipts(
    @SerializedName("chatId") val chatId: Long,
    @SerializedName("lastReadMessage") val messageId: Long,
)
