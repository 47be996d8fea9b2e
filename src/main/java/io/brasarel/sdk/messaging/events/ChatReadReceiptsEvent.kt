/*
 * Gson-mapped read-receipt event; the JSON key lastReadMessage fills messageId, and the other keys
 * match their property names.
 */
package io.brasarel.sdk.messaging.events

import com.google.gson.annotations.SerializedName

data class ChatReadReceiptsEvent(
        @SerializedName("timetoken")
        override val timetoken: Long,
        @SerializedName("chatId")
        val chatId: Long,
        @SerializedName("lastReadMessage")
        val messageId: Long
) : Event
