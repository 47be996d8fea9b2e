/*
 * Lists the draft kinds; Gson writes each under its annotated name, so Social is serialized as
 * "quote" and Text as "editorial".
 */
package io.brasarel.sdk.sharing.drafts

import com.google.gson.annotations.SerializedName

enum class DraftType {
    @SerializedName("article")
    Article,
    @SerializedName("quote")
    Social,
    @SerializedName("image")
    Image,
    @SerializedName("video")
    Video,
    @SerializedName("audio")
    Audio,
    @SerializedName("editorial")
    Text,
    @SerializedName("media")
    Media
}
