package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName

/** Answer of GET channels/{c}/chats: the chats and the PubNub keys. */
data class ChatsResponse(
    @SerializedName("chats") val data: List<ChatBean>,
    @SerializedName("token") val token: String?,
    @SerializedName("publishKey") val publishKey: String?,
    @SerializedName("subscribeKey") val subscribeKey: String?,
)
