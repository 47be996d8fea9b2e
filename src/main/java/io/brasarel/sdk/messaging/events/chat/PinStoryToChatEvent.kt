/*
 * Reads a pin payload's story and copies its id, channelId, title and subtitle into the row's
 * pinnedStory.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity

/** A story was pinned to the chat (data.story). */
class PinStoryToChatEvent : ChatServiceEvent() {
    @SerializedName("data")
    val data: Data = Data()

    override val messageType: MessageType get() = MessageType.PinStory

    /**
     * The story's storyId and type are not carried into pinnedStory.
     */
    override fun toEntity(): MessageEntity = super.toEntity().copy(pinnedStory = MessageEntity.PinnedStory(data.story.id, data.story.channelId, data.story.title, data.story.subtitle))

    class Data {
        @SerializedName("story")
        val story: Pinned = Pinned()
    }
}
