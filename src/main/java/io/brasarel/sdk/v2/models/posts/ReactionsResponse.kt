package io.brasarel.sdk.v2.models.posts

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.types.Reaction

/** A post's reaction counts and the current user's own reaction, if any. */
data class ReactionsResponse(
    @SerializedName("like")
    val like: Int = 0,
    @SerializedName("love")
    val love: Int = 0,
    @SerializedName("haha")
    val haha: Int = 0,
    @SerializedName("wow")
    val wow: Int = 0,
    @SerializedName("sad")
    val sad: Int = 0,
    @SerializedName("angry")
    val angry: Int = 0,
    @SerializedName("own")
    val own: Reaction? = null
)
