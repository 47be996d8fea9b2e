/*
 * Immutable value holding an Int for each of six reaction kinds.
 */
package io.brasarel.messaging.ui.models

data class MessageReactions(
    val like: Int,
    val love: Int,
    val haha: Int,
    val wow: Int,
    val sad: Int,
    val angry: Int
)
