/*
 * Holds each comment's like count and liked flag in memory, in one concurrent map shared
 * process-wide; unknown ids give null.
 */
package io.brasarel.sdk.v2.data.db.content

import java.util.concurrent.ConcurrentHashMap

object Comments: CommentsCache {
    private val reactions = ConcurrentHashMap<Long, Pair<Int, Boolean>>()

    override fun getCommentReaction(id: Long): Pair<Int, Boolean>? = reactions[id]

    override fun saveCommentLikes(id: Long, likes: Int, liked: Boolean) {
        reactions[id] = Pair(likes, liked)
    }
}
