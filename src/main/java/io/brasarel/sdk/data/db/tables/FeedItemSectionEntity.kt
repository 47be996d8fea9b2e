/*
 * Room row for one entry in a channel's feed, ordered by position. Its type code says which of
 * three embedded payloads is filled, and each companion factory fills exactly one and leaves the
 * other two null.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

/**
 * Because type is part of the key, a post and a story that share an id in the same channel are
 * stored as separate rows.
 */
@Entity(tableName = "feed_sections", primaryKeys = ["channel_id", "id", "type"])
data class FeedItemSectionEntity(
    @ColumnInfo("channel_id") val channelId: Long,
    val id: Long,
    val type: Int,
    val position: Int,
    @Embedded(prefix = "post_") val post: PostSection?,
    @Embedded(prefix = "story_") val story: StorySection?,
    @Embedded(prefix = "chats_") val chats: PromotedChatsSection?
) {
    data class PostSection(val id: Long)
    data class StorySection(val id: Long, val title: String, val count: Int)
    data class PromotedChatsSection(@ColumnInfo("channel_id") val channelId: Long, val count: Int)

    companion object {
        const val TYPE_POST = 0
        const val TYPE_STORY = 1
        const val TYPE_CHATS = 2

        fun post(channelId: Long, id: Long, position: Int) =
            FeedItemSectionEntity(channelId, id, TYPE_POST, position, PostSection(id), null, null)

        fun story(channelId: Long, id: Long, title: String, count: Int, position: Int) =
            FeedItemSectionEntity(channelId, id, TYPE_STORY, position, null, StorySection(id, title, count), null)

        /**
         * Chats rows always use id -1, so the key allows at most one of them per channel.
         */
        fun chats(channelId: Long, count: Int, position: Int) =
            FeedItemSectionEntity(channelId, -1, TYPE_CHATS, position, null, null, PromotedChatsSection(channelId, count))
    }
}
