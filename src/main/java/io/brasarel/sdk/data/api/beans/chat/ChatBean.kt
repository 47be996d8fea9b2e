/*
 * Maps a chat record between JSON and an immutable Kotlin value through Jackson, with nested types
 * for thumbnail entries and an image. Every top-level property is nullable and defaults to null,
 * so a key missing from the payload leaves that property null. Unknown keys are skipped instead of
 * failing.
 */
package io.brasarel.sdk.data.api.beans.chat

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.data.api.Types
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChatBean(
    @JsonProperty("chatId") val chatId: Long? = null,
    @JsonProperty("channelId") val channelId: Long? = null,
    @JsonProperty("access") val access: Types.Chats.Access? = null,
    @JsonProperty("level") val level: Types.Chats.Level? = null,
    @JsonProperty("created") val created: Date? = null,
    @JsonProperty("usersCount") val usersCount: Int? = null,
    @JsonProperty("type") val type: Types.Chats.Type? = null,
    @JsonProperty("accessType") val accessType: Types.Chats.AccessType? = null,
    @JsonProperty("itemId") val itemId: Long? = null,
    @JsonProperty("storyId") val storyId: Long? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("payload") val payload: String? = null,
    @JsonProperty("recipientId") val recipientId: Long? = null,
    @JsonProperty("publicToJoin") val publicToJoin: Boolean? = null,
    @JsonProperty("thumbnails") val thumbnails: List<ThumbnailsItem>? = null,
    @JsonProperty("updated") val updated: Date? = null,
    @JsonProperty("receivePushes") val receivePushes: Boolean? = null,
    @JsonProperty("image") val image: Image? = null,
    @JsonProperty("storyIdPinned") val storyIdPinned: Long? = null
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ThumbnailsItem(
        @field:JsonProperty("image") val image: String? = null,
        @field:JsonProperty("initials") val initials: String? = null
    )

    /**
     * Unlike the other types here, its parameters have no defaults, so Kotlin callers must pass
     * all four values, even when they are null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Image(
        @JsonProperty("width") val width: Int?,
        @JsonProperty("height") val height: Int?,
        @JsonProperty("url") val url: String?,
        @JsonProperty("thumb") val thumb: String?
    )
}
