/*
 * Reports a change of reaction on a post as "post_reaction". The companion turns the new and
 * previous reactions into a delta for each kind, and buildParams writes those deltas as ints next
 * to the post id.
 */
package io.brasarel.app.analytic.events

import android.os.Bundle
import io.brasarel.app.analytic.core.Event
import io.brasarel.sdk.data.db.tables.ReactionsTable

/**
 * Событие отправки реакции на пост
 */
class SendReactionEvent(
    private val postId: Long,
    private val like: Int = 0,
    private val love: Int = 0,
    private val haha: Int = 0,
    private val wow: Int = 0,
    private val sad: Int = 0,
    private val angry: Int = 0,
) : Event("post_reaction") {
    companion object {
        /**
         * Returns -1 for the key that equals the previous reaction, 1 for the key that equals the
         * new one, and 0 otherwise. For example, new "love" and old "like" give like -1, love 1
         * and 0 for the rest, while a null old gives 1 only for the new key.
         */
        fun count(key: String, new: String, old: String?): Int {
            return when (key) {
                old -> -1
                new -> if (new == old) 0 else 1
                else -> 0
            }
        }

        fun ReactionsTable.Reaction.raw() = when (this) {
            ReactionsTable.Reaction.Like -> "like"
            ReactionsTable.Reaction.Love -> "love"
            ReactionsTable.Reaction.Haha -> "haha"
            ReactionsTable.Reaction.Wow -> "wow"
            ReactionsTable.Reaction.Sad -> "sad"
            ReactionsTable.Reaction.Angry -> "angry"
        }

        /**
         * Converts both enums to their lowercase keys with raw; a null previous reaction stays
         * null.
         */
        fun create(postId: Long, reaction: ReactionsTable.Reaction, old: ReactionsTable.Reaction?) =
            create(postId, reaction.raw(), old?.raw())

        fun create(postId: Long, new: String, old: String?) = SendReactionEvent(
            postId = postId,
            like = count("like", new, old),
            love = count("love", new, old),
            haha = count("haha", new, old),
            wow = count("wow", new, old),
            sad = count("sad", new, old),
            angry = count("angry", new, old),
        )
    }

    override fun buildParams(): Bundle = Bundle().apply {
        putString("item_id", postId.toString())
        putInt("reaction_like", like)
        putInt("reaction_love", love)
        putInt("reaction_haha", haha)
        putInt("reaction_wow", wow)
        putInt("reaction_sad", sad)
        putInt("reaction_angry", angry)
    }
}
