/*
 * Suspending storage of one comment draft text per post id.
 */
package io.brasarel.sdk.v2.data.db.cache

interface CommentsCache {

    suspend fun saveCommentDraft(postId: Long, text: String)
    suspend fun getCommentDraft(postId: Long): String?
}
