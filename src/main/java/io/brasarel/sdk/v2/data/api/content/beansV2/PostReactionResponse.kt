package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** Answer of POST stories/{s}/items/{i}/reaction: the post's reactions after the change. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PostReactionResponse(
    @JsonProperty("reactions") val reactions: ReactionsBeanV2,
)
