/*
 * Whether a chat belongs to a channel or an organisation.
 */
package io.brasarel.sdk.data.types

import com.google.gson.annotations.SerializedName

enum class ChatLevel(val raw: String) {
    @SerializedName("channel")
    Channel("channel"),

    @SerializedName("organisation")
    Organisation("organisation")
}
