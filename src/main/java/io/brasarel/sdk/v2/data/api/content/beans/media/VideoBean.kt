/*
 * Holds a video of the older content JSON; every field except id, width and height may be null.
 */
package io.brasarel.sdk.v2.data.api.content.beans.media

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "fileName" lands in the property called name.
 */
data class VideoBean(
    @SerializedName("id") val id: Long,
    @SerializedName("fileName") val name: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("url") val url: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("thumb") val thumb: String?,
    @SerializedName("originalThumb") val originalThumb: String?
)
