/*
 * Room entity for the comments table, one row per comment with its story, author, nesting level
 * and reaction counts.
 */
package io.brasarel.sdk.v2.data.db.comments

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "comments")
data class CommentTable(
    @PrimaryKey
    val id: Long,
    val parentId: Long?,
    val storyId: Long,
    val itemId: Long,
    val authorId: Long,
    val hidden: Boolean,
    val level: Int,
    val repliesCount: Int,
    val content: String,

    val reaction: Reactions,
    val createdAt: Date,
    val updatedAt: Date?
) {
    /**
     * Reactions and Date are not column types Room supports directly, so storing them depends on
     * type converters.
     */
    class Reactions(
        val like  : Int,
        val love  : Int,
        val haha  : Int,
        val wow   : Int,
        val sad   : Int,
        val angry : Int,
        val own   : String
    )
}
