/*
 * Reads a pin payload's item and copies its id, storyId, channelId, title and type into the row's
 * pinnedPost.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity

/** A post was pinned to the chat (data.item). */
class PinPostToChatEvent : ChatServiceEvent() {
    @SerializedName("data")
    val data: Data = Data()

    override val messageType: MessageType get() = MessageType.PinPost

    override fun toEntity(): MessageEntity = super.toEntity().copy(pinnedPost = MessageEntity.PinnedPost(data.item.id, data.item.storyId, data.item.channelId, data.item.title, data.item.type))

    class Data {
        // A payload without item keeps a default Pinned, giving zero ids and null texts.
        @SerializedName("item")
        val item: Pinned = Pinned()
    }
}
