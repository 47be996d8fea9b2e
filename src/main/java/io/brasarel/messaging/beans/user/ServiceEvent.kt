/*
 * Service events for user membership, access type changes and read receipts, plus an Unknown
 * wrapper that holds raw JSON. Every event has a channel id, chat id and timetoken, filled in by
 * Gson.
 */
package io.brasarel.messaging.beans.user

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

sealed class ServiceEvent {
    sealed class User : ServiceEvent() {
        class Create : User()
        class AccessType : User()
        class Join : User()
        class Leave : User()
        class Remove : User()
        class Banned : User()
        class ReadReceipts : User() {
            /**
             * Gson reads the JSON object keys as strings and converts them to Long.
             */
            @SerializedName("readReceipts")
            val receipts: Map<Long, Long> = emptyMap()
        }
    }

    class Unknown(val raw: JsonElement) : ServiceEvent()

    @SerializedName("channelId")
    var channelId: Long = 0
        private set

    @SerializedName("chatId")
    var chatId: Long = 0
        private set

    @SerializedName("timetoken")
    var timetoken: Long = 0
        private set
}
