/*
 * Reads a chat-created info payload and keeps the optional chat name in the row's chatInfo.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity

/** A chat was created. */
class CreateChatEvent : ChatServiceEvent() {
    @SerializedName("data")
    val data: Data = Data()

    override val messageType: MessageType get() = MessageType.Create

    override fun toEntity(): MessageEntity = super.toEntity().copy(chatInfo = MessageEntity.ChatInfo(data.name, null, null))

    class Data {
        // Null when the payload has no chatName, so the row's chatInfo then carries no name at
        // all.
        @SerializedName("chatName")
        val name: String? = null
    }
}
