/*
 * Gives each reaction its lowercase string form, for example Haha becomes "haha".
 */
package io.brasarel.sdk.models

val MessageReaction.value: String
    get() = when (this) {
        MessageReaction.Angry -> "angry"
        MessageReaction.Sad -> "sad"
        MessageReaction.Wow -> "wow"
        MessageReaction.Haha -> "haha"
        MessageReaction.Like -> "like"
        MessageReaction.Love -> "love"
    }
