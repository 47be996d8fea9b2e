/*
 * A card that wraps a post together with mutable display options. Equality compares only the post
 * and the options.
 */
package io.brasarel.app.v2.entities

import io.brasarel.app.v2.entities.posts.Post

data class PostCard(
    val post: Post,
    val options: Options
) : Card() {
    data class Options(
        var showStory: Boolean = false,
        var shareEnabled: Boolean = false,
        var forwardEnable: Boolean = false,
        var isDemo: Boolean = true
    )

    /**
     * Because it is declared in the body, it is left out of equals, hashCode, copy and toString.
     */
    var commentsCount: Int = 0
}
