package io.brasarel.messaging.beans.chat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** A chat message of payload type "post" (a shared post or a file); Gson fills the fields. */
class AttachmentMessage : ChatEvent() {
    @SerializedName("id")
    var id: Long = 0
        private set

    @SerializedName("author")
    var authorId: Long = 0
        private set

    @SerializedName("authorName")
    val authorName: String = ""

    @SerializedName("text")
    val text: String? = null

    /** The attachment as sent, e.g. {"id":..,"title":..}. */
    @SerializedName("data")
    val data: JsonObject? = null
}
