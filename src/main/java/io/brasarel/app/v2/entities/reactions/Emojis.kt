/*
 * Six reaction kinds; Reactions stores one as its optional own choice.
 */
package io.brasarel.app.v2.entities.reactions

enum class Emojis {
    Like,
    Love,
    Haha,
    Wow,
    Sad,
    Angry
}
