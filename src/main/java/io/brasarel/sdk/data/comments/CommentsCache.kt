/*
 * Keeps loaded comments in an in-memory map keyed by comment id, lost with the instance, and
 * persists per-post draft text in a private SharedPreferences file under the key
 * "comment.draft.<postId>".
 */
package io.brasarel.sdk.data.comments

import android.content.Context
import androidx.core.content.edit
import io.brasarel.sdk.data.entity.Comment

class CommentsCache(context: Context) {

    private val prefs = context.getSharedPreferences(context.packageName + ".comments", Context.MODE_PRIVATE)
    private val comments = mutableMapOf<Long, Comment>()

    fun getComment(id: Long): Comment? {
        return comments[id]
    }

    fun getDraft(postId: Long): String? {
        return prefs.getString("comment.draft.$postId", null)
    }

    /**
     * When two entries share an id, the later one replaces the earlier one.
     */
    fun saveComments(list: List<Comment>) {
        list.forEach {
            comments[it.id] = it
        }
    }

    fun saveDraft(postId: Long, comment: String) {
        prefs.edit { putString("comment.draft.$postId", comment) }
    }
}
