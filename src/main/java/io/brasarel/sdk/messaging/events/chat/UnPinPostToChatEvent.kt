/*
 * Reads an unpin payload's oldPinned item and writes it to pinnedPost exactly as
 * PinPostToChatEvent writes a newly pinned one.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity

/** The pinned post was unpinned (data.oldPinned with a type). */
class UnPinPostToChatEvent : ChatServiceEvent() {
    @SerializedName("data")
    val data: Data = Data()

    override val messageType: MessageType get() = MessageType.UnPinPost

    /**
     * The row names the post that was removed, not a post now pinned.
     */
    override fun toEntity(): MessageEntity = super.toEntity().copy(pinnedPost = MessageEntity.PinnedPost(data.oldPinned.id, data.oldPinned.storyId, data.oldPinned.channelId, data.oldPinned.title, data.oldPinned.type))

    class Data {
        @SerializedName("oldPinned")
        val oldPinned: Pinned = Pinned()
    }
}
