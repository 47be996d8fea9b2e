package io.brasarel.messaging.beans.chat

import com.google.gson.annotations.SerializedName

// Fields are filled in by Gson during deserialization
sealed class ChatEvent {
    @SerializedName("chatId")
    var chatId: Long = 0
        private set

    @SerializedName("chatName")
    val chatName: String = ""

    /**
     * Filled from the envelope timetoken that json() adds to the payload.
     */
    @SerializedName("timetoken")
    var timetoken: Long = 0
        private set
}
