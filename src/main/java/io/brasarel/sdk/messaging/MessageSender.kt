package io.brasarel.sdk.messaging

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.brasarel.messaging.Messaging
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.messaging.apis.AttachmentService
import io.brasarel.sdk.messaging.apis.BrasarelChatApi
import io.brasarel.sdk.messaging.utils.await

/**
 * Publishes what this user sends: text messages on chat.<id>, read receipts on
 * read-receipts.<id> (for the other members) and on the user's own user-service channel (for
 * this user's other devices). The payload shapes are the ones PubnubDeserializer and
 * FetchReadReceipts read back.
 */
internal class MessageSender(
    private val db: AppDatabase,
    private val api: BrasarelChatApi,
    private val attachmentApi: AttachmentService,
    private val messaging: () -> Messaging
) {

    /**
     * A text message. A message holding a link goes through the API, which adds the link's
     * preview as an attachment and publishes it; any other is published directly, stored in the
     * chat's history. Mentions are the user ids of the `user://id` anchors of the HTML text.
     */
    suspend fun sendTextMessage(chatId: Long, message: String) {
        if (LINK.containsMatchIn(message.replace(MENTION, ""))) {
            api.postMessageWithLink(chatId, JsonObject().apply {
                addProperty("formattedText", message)
            }).await()
            return
        }
        val me = db.userInfoDao().get() ?: error("no chat user")
        val payload = JsonObject().apply {
            addProperty("type", "text")
            addProperty("chatId", chatId)
            addProperty("author", me.userId)
            addProperty("authorName", me.userName)
            addProperty("text", message)
            add("mentions", JsonArray().apply {
                MENTION.findAll(message).forEach { add(it.groupValues[1].toLong()) }
            })
            add("nonMemberMentions", JsonArray())
        }
        messaging().publish(Descriptor.CHAT.descriptor(chatId), payload, shouldStore = true).await()
            .getOrThrow()
    }

    /** Tells the chat's members the last message this user read there. */
    suspend fun sendChatReadReceipt(messaging: Messaging, chatId: Long, messageId: Long) {
        val payload = JsonObject().apply {
            addProperty("serviceType", "readReceipt")
            addProperty("chatId", chatId)
            addProperty("lastReadMessage", messageId)
        }
        messaging.publish(Descriptor.CHAT_RECEIPTS.descriptor(chatId), payload, shouldStore = true)
            .await().getOrThrow()
    }

    /** Stores this user's read positions (chat id to message id) on the user's channel. */
    suspend fun sendMyReadReceipt(messaging: Messaging, userId: Long, receipts: Map<String, String>) {
        val payload = JsonObject().apply {
            addProperty("serviceType", "user")
            addProperty("action", "readReceiptChange")
            add("readReceipts", JsonObject().apply {
                receipts.forEach { (chatId, messageId) -> addProperty(chatId, messageId) }
            })
        }
        messaging.publish(Descriptor.USER.descriptor(userId), payload, shouldStore = true)
            .await().getOrThrow()
    }

    private companion object {
        val LINK = Regex("https?://[^\\s\"'<>]+")
        val MENTION = Regex("<a href=\"user://(\\d+)\">[^<]*</a>")
    }
}
