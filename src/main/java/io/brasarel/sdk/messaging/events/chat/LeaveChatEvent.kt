/*
 * Marks the author's leaving a chat; toEntity is not overridden, so the stored row drops
 * data.self.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType

/** The author left the chat (data.self). */
class LeaveChatEvent : ChatServiceEvent() {
    @SerializedName("data")
    val data: Data = Data()

    override val messageType: MessageType get() = MessageType.Leave

    class Data {
        @SerializedName("self")
        val self: Boolean? = null
    }
}
