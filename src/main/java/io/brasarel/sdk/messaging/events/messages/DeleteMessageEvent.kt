package io.brasarel.sdk.messaging.events.messages

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.messaging.events.Event

/** A delete published on chat.<id>.changes: {type:"delete", userId, chatId, messageId}. */
data class DeleteMessageEvent(
    @SerializedName("chatId")
    val chatId: Long,
    @SerializedName("messageId")
    val messageId: Long,
    @SerializedName("timetoken")
    override val timetoken: Long
) : Event
