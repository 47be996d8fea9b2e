package io.brasarel.sdk.messaging.events.messages

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity

/** A chat message carrying a posted item, payload type "post" with data {id, type, title}. */
class AttachmentMessageEvent : MessageEvent() {
    @SerializedName("data")
    val attachment: Attachment = Attachment()

    override val messageType: MessageType get() = MessageType.Attachment

    override fun toEntity(): MessageEntity =
        super.toEntity().copy(attachmentId = attachment.id)

    class Attachment {
        @SerializedName("id")
        val id: Long = 0

        @SerializedName("type")
        val type: String? = null

        @SerializedName("title")
        val title: String? = null
    }
}
