/*
 * Holds the six reaction counts of a post and the user's own reaction as an enum; an absent count
 * reads as 0.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** Reaction counts of a post and the user's own reaction ("myReaction", null when none). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReactionsBeanV2(
    @JsonProperty("like") val like: Int = 0,
    @JsonProperty("love") val love: Int = 0,
    @JsonProperty("haha") val haha: Int = 0,
    @JsonProperty("wow") val wow: Int = 0,
    @JsonProperty("sad") val sad: Int = 0,
    @JsonProperty("angry") val angry: Int = 0,
    @JsonProperty("myReaction") val own: ReactionBeanV2? = null,
) {
    /**
     * Maps the myReaction strings to constants, one per counter above. A null or missing
     * myReaction leaves own null.
     */
    enum class ReactionBeanV2 {
        @JsonProperty("like") Like,
        @JsonProperty("love") Love,
        @JsonProperty("haha") Haha,
        @JsonProperty("wow") Wow,
        @JsonProperty("sad") Sad,
        @JsonProperty("angry") Angry
    }
}
