/*
 * Saves a comment's draft text for a post by handing both values directly to the comments cache.
 */
package io.brasarel.sdk.data.usecases.comments

import io.brasarel.sdk.data.comments.CommentsCache

class SaveCommentDraft(
    private val commentsCache: CommentsCache
) {

    operator fun invoke(postId: Long, comment: String) {
        commentsCache.saveDraft(postId, comment)
    }
}
