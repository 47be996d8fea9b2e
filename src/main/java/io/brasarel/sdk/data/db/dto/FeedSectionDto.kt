/*
 * Room result type for one feed section: the section entity, an optional embedded post, its
 * horizontal story items and related chats. updateCommentReactions rebuilds only the post's
 * comments and returns a fresh instance through copy, leaving this object's fields unchanged.
 */
package io.brasarel.sdk.data.db.dto

import androidx.room.Embedded
import androidx.room.Relation
import io.brasarel.sdk.data.db.tables.ChatTable
import io.brasarel.sdk.data.db.tables.FeedHStoryPostCrossRef
import io.brasarel.sdk.data.db.tables.FeedItemSectionEntity

class FeedSectionDto {
    /**
     * Must be set before any read; copy uses it as a default, so calling copy before it is set
     * throws UninitializedPropertyAccessException.
     */
    @Embedded
    lateinit var item: FeedItemSectionEntity

    @Embedded
    var post: PostEntity? = null

    /**
     * Loads cross-ref rows whose id equals the section id, and each row brings its own post.
     */
    @Relation(entity = FeedHStoryPostCrossRef::class, entityColumn = "id", parentColumn = "id")
    var _posts: List<HorizontalStoryItem>? = null

    @Relation(
        entity = ChatTable::class,
        entityColumn = "chat_id",
        parentColumn = "id",
    )
    var chats: List<ChatTable>? = null

    // Story posts in their section order, leaving out items without a loaded post
    val posts: List<PostEntity>?
        get() = _posts
            ?.sortedBy { it.item.position }
            ?.mapNotNull { it.post }

    /**
     * Hand-written because this is not a data class; fields are assigned directly, so lists and
     * entities are shared, not duplicated.
     */
    fun copy(
        item: FeedItemSectionEntity = this.item,
        post: PostEntity? = this.post,
        posts: List<HorizontalStoryItem>? = this._posts,
        chats: List<ChatTable>? = this.chats,
    ): FeedSectionDto {
        val dto = FeedSectionDto()
        dto.item = item
        dto.post = post
        dto._posts = posts
        dto.chats = chats
        return dto
    }

    /**
     * commentLikes maps comment id to (likes, liked); e.g. {7 to (3, true)} gives comment 7 three
     * likes and liked, and other comments stay as they were.
     */
    fun updateCommentReactions(commentLikes: Map<Long, Pair<Int, Boolean>>): FeedSectionDto {
        // Without a post, nothing changes, but a new instance is still returned.
        val post = this.post ?: return this.copy()
        var updatedPost = post.post

        val comments = updatedPost.comments.map {
            val item = commentLikes.get(it.id)
            if (item != null) {
                return@map it.copy(
                    likes = item.first,
                    liked = item.second
                )
            } else {
                return@map it
            }
        }

        updatedPost = updatedPost.copy(comments = comments)

        return this.copy(post = post.copy(post = updatedPost))
    }
}
