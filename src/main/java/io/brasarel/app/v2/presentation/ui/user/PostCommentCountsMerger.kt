/*
 * Updates the comment counts in a posts result by passing a CommentCountApplier, built from the
 * id-to-count map, to mapEntries.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.base.utils.mapEntries
import io.brasarel.sdk.data.db.dto.PostEntity

internal object PostCommentCountsMerger {
    
    suspend operator fun invoke(
        postsResult: Result<List<PostEntity>>,
        comments: Map<Long, Int>
    ): Result<List<PostEntity>> {
        // Posts whose ids are missing from the map keep their current counts.
        return postsResult.mapEntries(
            CommentCountApplier(comments)
        )
    }
}
