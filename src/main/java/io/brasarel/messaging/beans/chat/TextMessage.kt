package io.brasarel.messaging.beans.chat

import com.google.gson.annotations.SerializedName

/** A chat message of payload type "text"; Gson fills the fields. */
class TextMessage : ChatEvent() {
    @SerializedName("id")
    var id: Long = 0
        private set

    @SerializedName("author")
    var authorId: Long = 0
        private set

    @SerializedName("authorName")
    val authorName: String = ""

    @SerializedName("text")
    val text: String = ""
}
