/*
 * Gson fills one shape shared by pin and unpin payloads; absent keys keep 0 or null, and each
 * event reads only the fields its entity needs.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.types.PostType

/** A story or post named in a pin/unpin payload. */
class Pinned {
    @SerializedName("id")
    val id: Long = 0

    @SerializedName("storyId")
    val storyId: Long = 0

    @SerializedName("channelId")
    val channelId: Long = 0

    @SerializedName("title")
    val title: String? = null

    @SerializedName("subtitle")
    val subtitle: String? = null

    @SerializedName("type")
    val type: PostType? = null
}
