/*
 * Swaps in the reactions mapped to the post's id, and posts without an entry keep theirs: with map
 * {7 to r}, only post 7 changes.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.ReactionsTable

internal class ReactionsApplier(
    private val reactions: Map<Long, ReactionsTable>
) : (PostEntity) -> PostEntity {
    
    override fun invoke(post: PostEntity): PostEntity {
        return post.copy(reactions = reactions[post.post.id] ?: post.reactions)
    }
}
