/*
 * Jackson-bound page of comments: the reported count alongside the returned comment beans.
 */
package io.brasarel.sdk.data.api.comments.beans

import com.fasterxml.jackson.annotation.JsonProperty

data class CommentsResponseBean(
    @JsonProperty("count")
    val count: Int,
    @JsonProperty("data")
    val data: List<CommentBean>,
)
