/*
 * Holds the per-post switches for comments, sharing and card reactions.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each switch defaults to true, so a missing key allows the action.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PostOptionsBeanV2(
    @JsonProperty("allowComment") val allowComment: Boolean = true,
    @JsonProperty("allowSharing") val allowSharing: Boolean = true,
    @JsonProperty("allowCardReactions") val allowCardReactions: Boolean = true,
)
