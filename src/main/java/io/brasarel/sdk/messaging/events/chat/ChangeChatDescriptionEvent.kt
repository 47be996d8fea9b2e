/*
 * Reads an info payload carrying the new chat description and stores it as the second ChatInfo
 * value, the description.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity

/** The chat description (data.payload) changed. */
class ChangeChatDescriptionEvent : ChatServiceEvent() {
    @SerializedName("data")
    val data: Data = Data()

    override val messageType: MessageType get() = MessageType.ChangeChatDescription

    override fun toEntity(): MessageEntity = super.toEntity().copy(chatInfo = MessageEntity.ChatInfo(null, data.description, null))

    class Data {
        // An empty string when payload is absent, so the row then holds "" rather than null.
        @SerializedName("payload")
        val description: String = ""
    }
}
