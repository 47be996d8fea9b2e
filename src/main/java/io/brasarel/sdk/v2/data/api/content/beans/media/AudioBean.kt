/*
 * Gson fills this audio item from JSON by the keys in its SerializedName annotations, so fileName
 * becomes name; only the two thumbnail fields are declared nullable.
 */
package io.brasarel.sdk.v2.data.api.content.beans.media

import com.google.gson.annotations.SerializedName

data class AudioBean(
    @SerializedName("id") val id: Long,
    @SerializedName("fileName") val name: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("url") val url: String,
    @SerializedName("duration") val duration: Int,

    @SerializedName("thumb") val thumb: String?,
    @SerializedName("originalThumb") val originalThumb: String?
)
