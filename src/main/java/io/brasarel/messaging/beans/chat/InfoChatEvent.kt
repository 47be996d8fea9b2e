/*
 * Chat events caused by a user action. Each subclass holds the fields Gson fills for one kind of
 * change: pinning or unpinning a story or post, a rename, a payload change or an access type
 * change. All of them also inherit the chat id, chat name and timetoken from ChatEvent.
 */
package io.brasarel.messaging.beans.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.messaging.beans.enums.AccessType
import io.brasarel.messaging.beans.enums.PostType

sealed class InfoChatEvent : ChatEvent() {
    /**
     * Read from the actionAuthor key, not from a userId key.
     */
    @SerializedName("actionAuthor")
    var userId: Long = 0
        private set

    @SerializedName("actionAuthorName")
    val userName: String = ""

    class PinStory : InfoChatEvent() {
        @SerializedName("id")
        var id: Long = 0
            private set

        @SerializedName("title")
        val title: String = ""
    }

    class PinPost : InfoChatEvent() {
        @SerializedName("id")
        var id: Long = 0
            private set

        /**
         * Null when the JSON has no type key.
         */
        @SerializedName("type")
        var type: PostType? = null
            private set

        @SerializedName("title")
        val title: String = ""
    }

    class UnPinPost : InfoChatEvent() {
        @SerializedName("id")
        var id: Long = 0
            private set

        @SerializedName("type")
        var type: PostType? = null
            private set

        @SerializedName("title")
        val title: String = ""
    }

    class UnPinStory : InfoChatEvent() {
        @SerializedName("id")
        var id: Long = 0
            private set

        @SerializedName("title")
        val title: String = ""
    }

    class ChangeName : InfoChatEvent() {
        @SerializedName("name")
        val name: String = ""
    }

    class ChangePayload : InfoChatEvent() {
        @SerializedName("payload")
        val payload: String = ""
    }

    class ChangeAccessType : InfoChatEvent() {
        /**
         * Stays Private when the JSON has no accessType key.
         */
        @SerializedName("accessType")
        val accessType: AccessType = AccessType.Private
    }
}
