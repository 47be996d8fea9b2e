package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A chat of GET channels/{c}/chats (Gson; PinnableJsonAdapter reads "pinned"). */
data class ChatBean(
    @SerializedName(value = "chatId", alternate = ["id"]) val id: Long,
    @SerializedName("channelId") val channelId: Long?,
    @SerializedName("name") val name: String,
    @SerializedName("payload") val payload: String?,
    @SerializedName("type") val type: String,
    @SerializedName("access") val access: String?,
    @SerializedName("accessType") val accessType: String,
    @SerializedName("publicToJoin") val publicToJoin: Boolean,
    @SerializedName("usersCount") val userCount: Int,
    @SerializedName("recipientId") val recipientId: Long?,
    @SerializedName("storyId") val storyId: Long?,
    @SerializedName("itemId") val itemId: Long?,
    @SerializedName("level") val level: String,
    @SerializedName("descriptor") val descriptor: String?,
    @SerializedName("thumbnails") val thumbnails: List<ChatThumb>?,
    @SerializedName("created") val created: Date,
    @SerializedName("updated") val updated: Date,
    @SerializedName("pinned") val pinned: Pinnable?,
)
