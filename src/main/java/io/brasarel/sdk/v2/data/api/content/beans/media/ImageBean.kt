/*
 * Gson maps one image item from JSON into ImageBean by the keys named in its annotations.
 */
package io.brasarel.sdk.v2.data.api.content.beans.media

import com.google.gson.annotations.SerializedName

data class ImageBean(
    @SerializedName("id") val id: Long,
    @SerializedName("statusCopyright") val statusCopyright: Int,
    @SerializedName("rightholder") val rightholder: String,
    @SerializedName("status") val status: String,

    @SerializedName("exif") val exif: ExifBean,

    @SerializedName("thumb") val thumb: String,

    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("url") val url: String
) {

    /**
     * ExifBean declares no fields, so any keys inside the exif object are dropped.
     */
    @Suppress("EmptyClassBlock")
    class ExifBean
}
