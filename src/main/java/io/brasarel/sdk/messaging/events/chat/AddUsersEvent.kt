/*
 * Reads an info payload whose data lists the ids and names of the added users, and stores both in
 * the row's membersInfo on top of the shared MessageEvent fields.
 */
package io.brasarel.sdk.messaging.events.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.MessageEntity

/** Users were added to the chat by the author. */
class AddUsersEvent : ChatServiceEvent() {
    @SerializedName("data")
    val data: Data = Data()

    override val messageType: MessageType get() = MessageType.AddUsers

    /**
     * Without a data object the default Data applies, so membersInfo holds two empty lists.
     */
    override fun toEntity(): MessageEntity = super.toEntity().copy(membersInfo = MessageEntity.MembersInfo(data.ids, data.names))

    class Data {
        @SerializedName("users")
        val ids: List<Long> = emptyList()

        @SerializedName("userNames")
        val names: List<String> = emptyList()
    }
}
