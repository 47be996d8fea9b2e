/*
 * Lists the post kinds and maps each to its JSON string, with the same string kept in raw.
 */
package io.brasarel.sdk.v2.types

import com.google.gson.annotations.SerializedName

enum class PostType(val raw: String) {
    @SerializedName("article")
    Article("article"),

    /**
     * The name is Social, but its JSON and raw value are "quote".
     */
    @SerializedName("quote")
    Social("quote"),

    @SerializedName("image")
    Image("image"),

    @SerializedName("video")
    Video("video"),

    @SerializedName("audio")
    Audio("audio"),

    @SerializedName("text")
    Text("text"),

    @SerializedName("pdf")
    Pdf("pdf")
}
