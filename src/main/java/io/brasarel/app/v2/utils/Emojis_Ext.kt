/*
 * Maps reaction enums to their drawable, string and color resource ids, and converts between the
 * two reaction types. Emojis and Post.Reaction each get icon, title and color lookups that point
 * at the same resources for the same reaction. Emoji converts to Post.Reaction through model, and
 * raw turns a Post.Reaction into a lowercase string. Each when lists its six cases with no else
 * branch, so a new case will not compile until it is mapped here.
 */
package io.brasarel.app.v2.utils

import com.brasarel.reactions.Emoji

import io.brasarel.app.R
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.app.v2.entities.reactions.Emojis

val Emojis.icon get() = when(this) {
    Emojis.Like -> R.drawable.msg_emoji_like
    Emojis.Love -> R.drawable.msg_emoji_love
    Emojis.Haha -> R.drawable.msg_emoji_haha
    Emojis.Wow -> R.drawable.msg_emoji_wow
    // Sad uses the resources named "sorry"; the same pairing holds in title, color and the
    // Post.Reaction lookups below.
    Emojis.Sad -> R.drawable.msg_emoji_sorry
    Emojis.Angry -> R.drawable.msg_emoji_angry
}

val Emojis.title get() = when(this) {
    Emojis.Like -> R.string.emoji_title_like
    Emojis.Love -> R.string.emoji_title_love
    Emojis.Haha -> R.string.emoji_title_haha
    Emojis.Wow -> R.string.emoji_title_wow
    Emojis.Sad -> R.string.emoji_title_sorry
    Emojis.Angry -> R.string.emoji_title_angry
}
val Emojis.color get() = when(this) {
    Emojis.Like -> R.color.reactions_color_like
    Emojis.Love -> R.color.reactions_color_love
    Emojis.Haha -> R.color.reactions_color_haha
    Emojis.Wow -> R.color.reactions_color_wow
    Emojis.Sad -> R.color.reactions_color_sorry
    Emojis.Angry -> R.color.reactions_color_angry
}
/**
 * Converts the library's Emoji to the app's Post.Reaction one to one, so an Emoji can reach the
 * Post.Reaction lookups.
 */
val Emoji.model get() = when(this) {
    Emoji.LIKE -> Post.Reaction.Like
    Emoji.LOVE -> Post.Reaction.Love
    Emoji.HAHA -> Post.Reaction.Haha
    Emoji.WOW -> Post.Reaction.Wow
    Emoji.SAD -> Post.Reaction.Sad
    Emoji.ANGRY -> Post.Reaction.Angry
}
/**
 * Lowercase name of each reaction; Sad yields "sad", not the "sorry" used by the resource names.
 */
val Post.Reaction.raw get() = when(this) {
    Post.Reaction.Like -> "like"
    Post.Reaction.Love -> "love"
    Post.Reaction.Haha -> "haha"
    Post.Reaction.Wow -> "wow"
    Post.Reaction.Sad -> "sad"
    Post.Reaction.Angry -> "angry"
}
val Post.Reaction.color get() = when(this) {
    Post.Reaction.Like -> R.color.reactions_color_like
    Post.Reaction.Love -> R.color.reactions_color_love
    Post.Reaction.Haha -> R.color.reactions_color_haha
    Post.Reaction.Wow -> R.color.reactions_color_wow
    Post.Reaction.Sad -> R.color.reactions_color_sorry
    Post.Reaction.Angry -> R.color.reactions_color_angry
}
val Post.Reaction.icon get() = when(this) {
    Post.Reaction.Like -> R.drawable.msg_emoji_like
    Post.Reaction.Love -> R.drawable.msg_emoji_love
    Post.Reaction.Haha -> R.drawable.msg_emoji_haha
    Post.Reaction.Wow -> R.drawable.msg_emoji_wow
    Post.Reaction.Sad -> R.drawable.msg_emoji_sorry
    Post.Reaction.Angry -> R.drawable.msg_emoji_angry
}
val Post.Reaction.title get() = when(this) {
    Post.Reaction.Like -> R.string.emoji_title_like
    Post.Reaction.Love -> R.string.emoji_title_love
    Post.Reaction.Haha -> R.string.emoji_title_haha
    Post.Reaction.Wow -> R.string.emoji_title_wow
    Post.Reaction.Sad -> R.string.emoji_title_sorry
    Post.Reaction.Angry -> R.string.emoji_title_angry
}
