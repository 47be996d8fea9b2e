/*
 * Reads a post's saved draft text, or an empty string when the cache has none.
 */
package io.brasarel.sdk.data.usecases.comments

import io.brasarel.sdk.data.comments.CommentsCache

class GetCommentDraft(private val commentsCache: CommentsCache) {
    operator fun invoke(postId: Long): String = commentsCache.getDraft(postId) ?: ""
}
