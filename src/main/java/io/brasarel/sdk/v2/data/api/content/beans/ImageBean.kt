package io.brasarel.sdk.v2.data.api.content.beans

import com.google.gson.annotations.SerializedName

/** An image as chat pins and the older story JSON carry it (Gson). */
data class ImageBean(
    @SerializedName("id") val id: Long,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("url") val url: String,
    @SerializedName("thumb") val thumb: String,
    @SerializedName("rightholder") val rightholder: String,
    @SerializedName("status") val status: String,
    @SerializedName("statusCopyright") val statusCopyright: Int,
)
