/*
 * Room result type pairing a story cross-ref row with the post whose id equals its postId, or null
 * if none exists.
 */
package io.brasarel.sdk.data.db.dto

import androidx.room.Embedded
import androidx.room.Relation
import io.brasarel.sdk.data.db.tables.FeedHStoryPostCrossRef
import io.brasarel.sdk.data.db.tables.PostTable

data class HorizontalStoryItem(
    @Embedded
    var item: FeedHStoryPostCrossRef,
    @Relation(parentColumn = "postId", entityColumn = "id", entity = PostTable::class)
    val post: PostEntity?
)
