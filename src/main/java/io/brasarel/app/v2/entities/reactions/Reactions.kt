/*
 * Holds one count per reaction kind, each defaulting to zero, plus an optional own reaction.
 */
package io.brasarel.app.v2.entities.reactions

data class Reactions(val like: Int = 0,
                     val love: Int = 0,
                     val haha: Int = 0,
                     val wow: Int = 0,
                     val sad: Int = 0,
                     val angry: Int = 0,
                     val own: Emojis? = null)
