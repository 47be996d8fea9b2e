/*
 * Post kinds with their Gson wire names. The wire value quote maps to Social, and every other
 * value matches its constant.
 */
package io.brasarel.messaging.beans.enums

import com.google.gson.annotations.SerializedName

enum class PostType {
    @SerializedName("article") Article,
    @SerializedName("quote") Social,
    @SerializedName("image") Image,
    @SerializedName("video") Video,
    @SerializedName("audio") Audio,
    @SerializedName("editorial") Editorial,
    @SerializedName("pdf") Pdf
}
