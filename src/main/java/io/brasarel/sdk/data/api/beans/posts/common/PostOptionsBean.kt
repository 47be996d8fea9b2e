/*
 * Holds a post's comment, sharing and card-reaction switches for Jackson to read and write as
 * JSON.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PostOptionsBean(
    @JsonProperty("allowComment") var allowComment: Boolean = false,
    @JsonProperty("allowSharing") val allowSharing: Boolean = false,
    @JsonProperty("allowCardReactions") var allowCardReactions: Boolean = true
)
