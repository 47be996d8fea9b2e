package io.brasarel.sdk.messaging.events.messages

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.messaging.events.Event
import java.util.Date

/**
 * A payload stored as a row of the message table. The message id is the envelope timetoken
 * (history and deletes address messages by it). Gson fills the fields.
 */
abstract class MessageEvent : Event {
    @SerializedName("timetoken")
    override val timetoken: Long = 0

    @SerializedName("chatId")
    val chatId: Long = 0

    /** For info events the author is the user who made the change. */
    @SerializedName(value = "author", alternate = ["actionAuthor"])
    val authorId: Long = 0

    @SerializedName(value = "authorName", alternate = ["actionAuthorName"])
    val authorName: String? = null

    @SerializedName("text")
    val text: String? = null

    /** The message's id: its timetoken. */
    val id: Long get() = timetoken

    abstract val messageType: MessageType

    open fun toEntity(): MessageEntity = MessageEntity(
        id = id,
        chatId = chatId,
        type = messageType,
        created = Date(timetoken / 10_000),
        text = text ?: "",
        author = MessageEntity.Author(authorId, authorName ?: ""),
        attachmentId = null,
        chatInfo = null,
        membersInfo = null,
        pinnedStory = null,
        pinnedPost = null
    )
}
