/*
 * Roots the sealed card hierarchy and adds toCard converters; a post's options are all off by
 * default except isDemo, which defaults to true.
 */
package io.brasarel.app.v2.entities

import io.brasarel.app.v2.entities.posts.Post

sealed class Card

fun Story.toCard() = StoryCard(this)

fun Post.toCard(showStory: Boolean = false, shareEnabled: Boolean = false, forwardEnable: Boolean = false, isDemo: Boolean = true) = PostCard(
    this,
    PostCard.Options(
        showStory,
        shareEnabled,
        forwardEnable,
        isDemo
    )
)
