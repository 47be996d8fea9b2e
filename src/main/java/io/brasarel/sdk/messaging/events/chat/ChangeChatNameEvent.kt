/*
 * Reads an info payload with the chat's new name and stores it as the first ChatInfo value.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity

/** The chat was renamed. */
class ChangeChatNameEvent : ChatServiceEvent() {
    @SerializedName("data")
    val data: Data = Data()

    override val messageType: MessageType get() = MessageType.ChangeChatName

    override fun toEntity(): MessageEntity = super.toEntity().copy(chatInfo = MessageEntity.ChatInfo(data.name, null, null))

    class Data {
        // Defaults to "" when the payload has no name key.
        @SerializedName("name")
        val name: String = ""
    }
}
