/*
 * Push message for a chat post carrying text plus one attachment; author, chat, channel and time
 * fields go straight to ChatPushMessage.
 */
package io.brasarel.sdk.push.massages.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.types.DB

class ChatAttachmentMessage(
	val text: String,
	val attachment: PushAttachment,
	authorId: Long,
    authorName: String,
    chatId: Long,
    channelId: Long?,
    chatName: String,
    chatType: DB.ChatType,
    timestamp: Long
) : ChatPushMessage(authorId, authorName, chatId, channelId, chatName, chatType, timestamp) {

	/**
	 * Gson fills this record from the JSON keys id, type and title.
	 */
	data class PushAttachment(
		@SerializedName("id")
		val id: Long,
		@SerializedName("type")
		val type: DB.AttachmentType,
		@SerializedName("title")
		val title: String
	)

}
