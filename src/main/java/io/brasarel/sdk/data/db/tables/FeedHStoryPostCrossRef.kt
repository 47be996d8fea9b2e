/*
 * Cross-reference ordering posts within a story. Position is part of the key, so one post may
 * appear at several positions.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity

@Entity(primaryKeys = ["storyId", "postId", "position"])
data class FeedHStoryPostCrossRef(
    val storyId: Long,
    val postId: Long,
    val position: Int
)
