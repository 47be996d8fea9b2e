/*
 * Chat visibility setting, serialized by Gson under the same string that raw holds.
 */
package io.brasarel.sdk.data.types

import com.google.gson.annotations.SerializedName

enum class ChatAccessType(val raw: String) {
    @SerializedName("private")
    Private("private"),

    @SerializedName("publicRead")
    PublicRead("publicRead"),

    @SerializedName("publicWrite")
    PublicWrite("publicWrite")
}
