/*
 * A Gson bean for one chat thumbnail: initials, plus an image that may be absent.
 */
package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName

data class ChatThumb(
    @SerializedName("initials") val initials: String,
    @SerializedName("image") val image: String?,
)
