/*
 * Reads and writes a comment's like count and liked flag by id.
 */
package io.brasarel.sdk.v2.data.db.content

interface CommentsCache {
    fun getCommentReaction(id: Long): Pair<Int, Boolean>?
    fun saveCommentLikes(id: Long, likes: Int, liked: Boolean)
}
