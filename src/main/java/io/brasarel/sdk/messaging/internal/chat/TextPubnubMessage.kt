/*
 * Models a text chat message with two kinds of mention: chat members as bare user ids, and
 * non-members as pairs of id and username.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.types.DB

/**
 * The property names differ from the JSON keys: chatUserMentions maps to "mentions" and
 * nonChatUserMentions maps to "nonMemberMentions".
 */
class TextPubnubMessage(
    messageId: Long,
    chatId: Long,
    authorId: Long,
    authorName: String,
    type: DB.ChatType,
    timestamp: Long,
    @field:SerializedName("text") val text: String,
    @field:SerializedName("mentions") val chatUserMentions: List<Long>,
    @field:SerializedName("nonMemberMentions") val nonChatUserMentions: List<NonMemberMention>
) : ChatPubnubMessage(messageId, chatId, authorId, authorName, type, timestamp) {

    class NonMemberMention(
        @field:SerializedName("userId") val userId: Long,
        @field:SerializedName("username") val userName: String
    )
}
