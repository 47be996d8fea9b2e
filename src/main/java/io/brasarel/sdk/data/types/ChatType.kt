/*
 * Chat kind; a one-to-one chat is sent as "p2p".
 */
package io.brasarel.sdk.data.types

import com.google.gson.annotations.SerializedName

enum class ChatType(val raw: String) {
    @SerializedName("p2p")
    Direct("p2p"),
    @SerializedName("group")
    Group("group")
}
