/*
 * Holds per-reaction counts plus the caller's own reaction, if any.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonProperty

data class PostReactionsBean(
    @JsonProperty("like") val like: Int = 0,
    @JsonProperty("love") val love: Int = 0,
    @JsonProperty("haha") val haha: Int = 0,
    @JsonProperty("wow") val wow: Int = 0,
    @JsonProperty("sad") val sad: Int = 0,
    @JsonProperty("angry") val angry: Int = 0,
    @JsonProperty("myReaction") val own: PostReactionBean? = null,
)
