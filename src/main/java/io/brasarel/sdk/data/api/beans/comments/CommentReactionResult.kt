/*
 * Server reply to a comment reaction request, giving its "ok" flag, the action string and the
 * updated counts in the post reactions bean.
 */
package io.brasarel.sdk.data.api.beans.comments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.data.api.beans.posts.common.PostReactionsBean

@JsonIgnoreProperties(ignoreUnknown = true)
data class CommentReactionResult(
    @JsonProperty("ok") val success: Boolean,
    @JsonProperty("action") val action: String,
    @JsonProperty("reactions") val reactions: PostReactionsBean
)
