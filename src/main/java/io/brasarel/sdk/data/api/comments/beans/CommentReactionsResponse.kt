/*
 * Jackson-bound shape of a comment-reactions reply: a like count plus the caller's own reaction,
 * null when none is set.
 */
package io.brasarel.sdk.data.api.comments.beans

import com.fasterxml.jackson.annotation.JsonProperty

data class CommentReactionsResponse(
    @JsonProperty("reactions")
    val reactions: Reactions,
) {
    data class Reactions(
        @JsonProperty("like")
        val likes: Int,
        @JsonProperty("myReaction")
        val own: Reaction?,
    )

    enum class Reaction {
        @JsonProperty("like")
        Like;
    }
}
