/*
 * Push message for a chat event (rename, pin, join, admin change and so on) rather than typed
 * text; the event kind comes from Type and its details from Data.
 */
package io.brasarel.sdk.push.massages.chat

import io.brasarel.sdk.types.DB
import io.brasarel.sdk.types.Posts

class ChatTextInfoMessage(
	val type: Type,
	val data: Data,
	authorId: Long,
	authorName: String,
	chatId: Long,
	channelId: Long?,
	chatName: String,
	chatType: DB.ChatType,
	timestamp: Long
) : ChatPushMessage(authorId, authorName, chatId, channelId, chatName, chatType, timestamp) {

	enum class Type {
		PayloadChange,
		NameChange,
		AccessTypeChanged,
		StoryPinned,
		ItemPinned,
		StoryUnpinned,
		ItemUnpinned,
		UserJoin,
		UserLeave,
		AdminAdd,
		AdminRemove,
		Unknown
	}

	/**
	 * Every field but self is nullable, so a message may fill only the ones its event needs; self
	 * is false unless given.
	 */
	class Data(
		val payload: String?,
		val accessType: DB.ChatAccessType?,
		val story: StoryData?,
		val item: ItemData?,
		val oldPinned: UnpinnedData?,
		val userNames: List<String>?,
		val users: List<String>?,
		val self: Boolean = false
	)

	class StoryData(
		val id: Long,
		val title: String
	)

	class ItemData(
		val id: Long,
		val type: Posts.Type,
		val title: String
	)

	/**
	 * Unlike ItemData, type may be null here.
	 */
	class UnpinnedData(
		val id: Long,
		val type: Posts.Type?,
		val title: String
	)

}
