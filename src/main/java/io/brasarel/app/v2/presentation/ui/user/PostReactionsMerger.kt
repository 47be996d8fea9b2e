/*
 * Merges reactions into a posts result by handing mapEntries a ReactionsApplier built from the map
 * that links post ids to reactions.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.base.utils.mapEntries
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.ReactionsTable

internal object PostReactionsMerger {
    
    suspend operator fun invoke(
        postsResult: Result<List<PostEntity>>,
        reactions: Map<Long, ReactionsTable>
    ): Result<List<PostEntity>> {
        // A post id with no entry keeps the reactions the post already has.
        return postsResult.mapEntries(
            ReactionsApplier(reactions)
        )
    }
}
