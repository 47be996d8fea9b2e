/*
 * Keeps table and column names as compile-time constants for use in SQL strings and annotations.
 * The groups cover the posts table, the reactions table keyed by postId with one column per
 * reaction kind, and the read_receipts table keyed by chat_id.
 */
package io.brasarel.sdk.data.db.tables

/** Table and column names of the Room schema (as AppDatabase_Impl creates it). */
object PostTableConstants {
    const val TABLE_NAME = "posts"
}

object ReactionTableConstants {
    const val TABLE_NAME = "reactions"
    const val POST_ID = "postId"
    const val LIKE = "reactions_like"
    const val LOVE = "reactions_love"
    const val HAHA = "reactions_haha"
    const val WOW = "reactions_wow"
    const val SAD = "reactions_sad"
    const val ANGRY = "reactions_angry"
    const val OWN = "reactions_own"
}

object ReceiptsTableConstants {
    const val TABLE_NAME = "read_receipts"
    const val CHAT_ID = "chat_id"
    const val SELF = "self"
    const val OTHER = "other"
}
