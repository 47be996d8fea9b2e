/*
 * Marks the author's joining a chat; toEntity is not overridden, so the row keeps only the shared
 * fields and data.self is not stored.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType

/** The author joined the chat (data.self). */
class JoinChatEvent : ChatServiceEvent() {
    @SerializedName("data")
    val data: Data = Data()

    override val messageType: MessageType get() = MessageType.Join

    class Data {
        @SerializedName("self")
        val self: Boolean? = null
    }
}
