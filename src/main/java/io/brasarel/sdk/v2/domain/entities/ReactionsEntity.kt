/*
 * Counts each of six reaction kinds, with own optionally naming one kind from the nested enum.
 */
package io.brasarel.sdk.v2.domain.entities

data class ReactionsEntity(
        val like: Int,
        val love: Int,
        val haha: Int,
        val wow: Int,
        val sad: Int,
        val angry: Int,
        val own: EmojiEntity?
){
    enum class EmojiEntity {
        Like,
        Love,
        Haha,
        Wow,
        Sad,
        Angry
    }
}
