/*
 * Builds per-chat read-receipt rows by fetching the newest message from a user channel and from
 * per-chat receipt channels, then merging them with the receipts stored in the database.
 * asChatReceipts turns per-chat receipt messages into a chat id and the last read message, and
 * getUserReceipts turns one user-service message into a map of the same kind. fetchReadReceipts
 * uses both and keeps the larger value of local and remote for each side.
 */
package io.brasarel.sdk.messaging.actions

import android.util.Log

import com.google.gson.JsonObject
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.history.PNFetchMessageItem

import io.brasarel.messaging.Messaging
import io.brasarel.messaging.pmap
import io.brasarel.sdk.data.db.tables.ReceiptsEntity
import io.brasarel.sdk.messaging.PubnubDeserializer
import io.brasarel.sdk.messaging.PubnubMessaging
import io.brasarel.sdk.messaging.utils.await
import io.brasarel.sdk.other.optLong
import io.brasarel.sdk.other.optString

/**
 * Returns null unless the message is a JSON object with serviceType "readReceipt" and both chatId
 * and lastReadMessage read as longs.
 */
fun PNFetchMessageItem.asChatReceipts(): Pair<Long, Long>? {
    val json = message as? JsonObject
    if (json == null) {
        Log.d("Messaging", "PNFetchMessageItem.asChatReceipts, json: $json, item:$this")
        return null
    }

    if (json.optString("serviceType") != "readReceipt") return null
    val chatId = json.optLong("chatId") ?: return null
    val lastReadMessage = json.optLong("lastReadMessage") ?: return null
    return chatId to lastReadMessage
}

suspend fun PubnubMessaging.fetchReadReceipts(
    userId: Long? = null,
    chatIds: List<Long>? = null
): List<ReceiptsEntity> {
    val objectChannels = buildList<String> {
        userId?.let {
            add("user-service.$it")
        }
        chatIds?.let {
            addAll(it.map { "read-receipts.$it" })
        }
    }
    // With no user id and no chat ids there are no channels, so it returns before any network
    // call.
    if (objectChannels.isEmpty()) return emptyList()
    // Fetch the latest message of each channel, in chunks of 500 channels
    val remoteReceipts: List<PNFetchMessageItem> = objectChannels.chunked(500).pmap {
        mPubNub.fetchMessages(
            it, page = PNBoundedPage(limit = 1)
        ).await()
    }.map { it.getOrNull()?.channels?.values?.flatten() ?: emptyList() }.flatten()

    // If a chat id appears twice, toMap keeps the later pair.
    val msgReadReceipts = remoteReceipts.mapNotNull(PNFetchMessageItem::asChatReceipts).toMap()
    val userReadReceipts = remoteReceipts.getUserReceipts() ?: emptyMap()
    // Only chats seen remotely are returned, so chats that exist only in the local table are left
    // out.
    val channels = userReadReceipts.keys + msgReadReceipts.keys

    val localReceipts = db.receiptsDao().all()
    return channels.map { chatId ->
        val local = localReceipts.firstOrNull { it.chatId == chatId }
        // Self comes from the user receipts and other from the chat receipts. Local other 40 and
        // remote 55 gives 55, and a side missing from both sources stays null.
        ReceiptsEntity(
            chatId, listOfNotNull(local?.self, userReadReceipts[chatId]).maxOrNull(),
            listOfNotNull(local?.other, msgReadReceipts[chatId]).maxOrNull()
        )
    }
}

/**
 * Reads only the first user message whose action is readReceiptChange and drops keys that are not
 * numeric, so {"12": 30, "x": 5} gives {12=30}.
 */
fun List<PNFetchMessageItem>.getUserReceipts(): Map<Long, Long>? {
    val receiptChange =
        filter { it.message.optString("serviceType") == "user" }
            .find { it.message.optString("action") == "readReceiptChange" } ?: return null
    val receipts = with(PubnubDeserializer) { receiptChange.message.opt("readReceipts") }?.asJsonObject ?: return null
    return receipts.entrySet()
        .filter { it.value.isJsonPrimitive && !it.value.isJsonNull }
        .mapNotNull { (it.key.toLongOrNull() to it.value.asLong).takeIf { pair -> pair.first != null } }
        .map { (chatId, lastRead) -> chatId!! to lastRead }
        .toMap()
}
