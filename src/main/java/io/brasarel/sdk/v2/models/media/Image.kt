package io.brasarel.sdk.v2.models.media

import com.google.gson.annotations.SerializedName

/** An image of the v2 API: the full picture and its thumbnail. */
data class Image(
    @SerializedName("id")
    val id: Long = -1,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("thumb")
    val thumb: String? = null,
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0
)
