package io.brasarel.sdk.data.api.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.posts.common.PostReactionsBean

/** Answer of POST stories/{storyId}/items/{postId}/reaction: the post's new reaction counts. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReactionResponceBean(
    @JsonProperty("reactions") val reactions: PostReactionsBean = PostReactionsBean()
)
