package io.brasarel.sdk.v2.data.api.content.beans

import com.google.gson.annotations.SerializedName

/** Reaction counts of a post (Gson), with the user's own reaction or null. */
data class ReactionsBean(
    @SerializedName("like") val like: Int = 0,
    @SerializedName("love") val love: Int = 0,
    @SerializedName("haha") val haha: Int = 0,
    @SerializedName("wow") val wow: Int = 0,
    @SerializedName("sad") val sad: Int = 0,
    @SerializedName("angry") val angry: Int = 0,
    @SerializedName("myReaction") val own: String? = null,
)
