/*
 * Room entity holding one comment draft text per id.
 */
package io.brasarel.sdk.v2.data.db.comments

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "comments_draft")
data class CommentsDraftTable(
    @PrimaryKey
    val id: Long,
    val text: String
)
