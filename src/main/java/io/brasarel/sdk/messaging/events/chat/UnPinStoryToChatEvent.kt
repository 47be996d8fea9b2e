/*
 * Reads an unpin payload's oldPinned story and writes its id, channelId, title and subtitle into
 * pinnedStory.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity

/** The pinned story was unpinned (data.oldPinned without a type). */
class UnPinStoryToChatEvent : ChatServiceEvent() {
    @SerializedName("data")
    val data: Data = Data()

    override val messageType: MessageType get() = MessageType.UnPinStory

    /**
     * Same mapping as PinStoryToChatEvent, applied to the story that was unpinned.
     */
    override fun toEntity(): MessageEntity = super.toEntity().copy(pinnedStory = MessageEntity.PinnedStory(data.oldPinned.id, data.oldPinned.channelId, data.oldPinned.title, data.oldPinned.subtitle))

    class Data {
        @SerializedName("oldPinned")
        val oldPinned: Pinned = Pinned()
    }
}
