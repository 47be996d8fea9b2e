/*
 * Reads an info payload whose data names the new access type and stores it in the row's chatInfo.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.types.ChatAccessType

/** The chat access type changed. */
class ChangeChatAccessTypeEvent : ChatServiceEvent() {
    @SerializedName("data")
    val data: Data = Data()

    override val messageType: MessageType get() = MessageType.ChangeChatAccessType

    /**
     * ChatInfo takes name, description and access type in that order, as the rename and
     * description events show; only the third is set here.
     */
    override fun toEntity(): MessageEntity = super.toEntity().copy(chatInfo = MessageEntity.ChatInfo(null, null, data.accessType))

    class Data {
        // Stays Private when the payload has no accessType.
        @SerializedName("accessType")
        val accessType: ChatAccessType = ChatAccessType.Private
    }
}
