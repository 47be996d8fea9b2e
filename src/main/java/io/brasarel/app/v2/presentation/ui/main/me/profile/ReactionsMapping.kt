package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.base.utils.mapEntries
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.ReactionsTable

// Uses the reactions known for a post id, or keeps the post's own reactions.
fun mapReactions(
    result: Result<List<PostEntity>>,
    reactions: Map<Long, ReactionsTable>
) = result.mapEntries { p ->
    val r = reactions[p.post.id]
    // Only the reactions field is replaced; every other field of the entry is copied unchanged.
    p.copy(
        reactions = r ?: p.reactions
    )
}
