/*
 * Replaces a post's comment count with the one mapped to its id, copying both the outer entity and
 * its nested post.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.db.dto.PostEntity

internal class CommentCountApplier(
    private val comments: Map<Long, Int>
) : (PostEntity) -> PostEntity {
    
    override fun invoke(post: PostEntity): PostEntity {
        return post.copy(
            post = post.post.copy(
                commentsCount = comments[post.post.id] ?: post.post.commentsCount
            )
        )
    }
}
