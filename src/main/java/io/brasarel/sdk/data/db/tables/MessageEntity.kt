package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.dao.MESSAGES_TABLE
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.v2.types.PostType
import java.util.Date

/**
 * One chat message or chat event, the row of table `message`. The optional parts are stored in
 * prefixed columns (chat_info_*, members_info_*, pinned_story_*, pinned_post_*) and are null when
 * all their columns are NULL. Reactions are not stored here: messages_view counts them from
 * message_actions.
 */
@Entity(tableName = MessageEntity.TABLE_NAME)
data class MessageEntity(
    @PrimaryKey val id: Long,
    val chatId: Long,
    val type: MessageType,
    val created: Date,
    val text: String,
    @Embedded(prefix = "author_") val author: Author,
    @ColumnInfo(name = "attachment_id") val attachmentId: Long?,
    @Embedded(prefix = "chat_info_") val chatInfo: ChatInfo?,
    @Embedded(prefix = "members_info_") val membersInfo: MembersInfo?,
    @Embedded(prefix = "pinned_story_") val pinnedStory: PinnedStory?,
    @Embedded(prefix = "pinned_post_") val pinnedPost: PinnedPost?,
) {

    data class Author(
        val id: Long,
        val name: String,
    )

    data class ChatInfo(
        val name: String?,
        val description: String?,
        val accessType: ChatAccessType?,
    )

    data class MembersInfo(
        val ids: List<Long>?,
        val names: List<String>?,
    )

    data class PinnedStory(
        val id: Long,
        @ColumnInfo(name = "channel_id") val channelId: Long,
        val title: String?,
        val subtitle: String?,
    )

    data class PinnedPost(
        val id: Long,
        @ColumnInfo(name = "story_id") val storyId: Long,
        @ColumnInfo(name = "channel_id") val channelId: Long,
        val title: String?,
        val type: PostType?,
    )

    /** Reaction counts of a message, as messages_view counts them. */
    data class Reactions(
        val likes: Int,
        val love: Int,
        val haha: Int,
        val wow: Int,
        val sad: Int,
        val angry: Int,
    )

    companion object {
        const val TABLE_NAME = MESSAGES_TABLE
    }
}
