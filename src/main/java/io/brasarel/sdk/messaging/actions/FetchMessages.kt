/*
 * Syncs chat history from PubNub into the local Room database. The public fetchMessages first
 * fetches each chat's latest page of messages and reactions in parallel, reporting progress under
 * a mutex. It then collects deletion events from each chat's changes channel, and for some chats
 * rereads that channel back to their oldest fetched message. After fetching read receipts, it
 * writes everything in one transaction and then loads any attachments still missing, grouped by
 * chat.
 */
package io.brasarel.sdk.messaging.actions

import androidx.room.withTransaction
import com.pubnub.api.models.consumer.PNBoundedPage
import io.brasarel.messaging.Messaging
import io.brasarel.messaging.pmap
import io.brasarel.sdk.messaging.PubnubMessaging
import io.brasarel.sdk.messaging.Timetoken
import io.brasarel.sdk.messaging.deleteEvent
import io.brasarel.sdk.messaging.message
import io.brasarel.sdk.messaging.reactions
import io.brasarel.sdk.messaging.utils.await
import io.brasarel.sdk.data.db.tables.MessageActionEntity
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.printToLog
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Returns deleted message ids grouped by chat id, taken from the latest 25 events of each chat's
 * changes channel; a failed fetch yields an empty map.
 */
private suspend fun fetchDeleted(
    messaging: Messaging,
    chatIds: List<Long>
): Map<Long, List<Long>> {
    val response = messaging.fetchMessages(
        chatIds.map { "chat.$it.changes" },
        PNBoundedPage(limit = 25),
        false,
        false
    ).await()
    val deleted = response.getOrNull()?.channels?.values?.flatten()?.mapNotNull {
        it.deleteEvent()
    }?.groupBy(
        { it.chatId },
        { it.messageId }
    ) ?: emptyMap()
    return deleted
}

suspend fun fetchMessages(
    messaging: PubnubMessaging,
    clearDb: Boolean,
    userId: Long?,
    chatIds: List<Long>,
    progress: (total: Int, synced: Int) -> Unit
) {
    "start_sync_messages".printToLog("FETCHMESSAGES")
    val tracker = TimeTracker("FETCHMESSAGES")
    tracker.start()

    val chatCount = chatIds.size
    var chatsCount = 0
    var deleteCount = 0
    var receiptCount = 0

    val mutex = Mutex()

    val postProgress = {
        progress.invoke(chatCount, chatsCount)
    }

    // Fetch messages
    val (messages, reactions) = chatIds.chunked(1)
        .pmap {
            // chunked(1) gives each pmap task a single chat, so progress advances once per chat;
            // the mutex guards chatsCount because the tasks may run concurrently.
            val chats = fetchMessages(messaging.mPubNub, it)
            mutex.withLock {
                chatsCount++
                postProgress()
            }
            chats
        }.unzip().let { it.first.flatten() to it.second.flatten() }
    tracker.log(msg = "synced ${chatIds.size} chats")

    // Fetch deleted
    val deleted = chatIds.chunked(500).pmap {
        fetchDeleted(messaging.mPubNub, it)
    }.flatMap {
        it.toList()
    }.toMap()

    // Fetch delete missing
    val minMap = messages.groupBy { it.chatId }.mapValues {
        it.value.minOf { it.id }
    }
    val syncMessageIds = mutableMapOf<Long, Long>()
    // A chat is reread only if it has deletions and its smallest deleted id is above its oldest
    // fetched message id. For example, with oldest message 100 and deletions {150, 200}, deletions
    // between 100 and 150 may fall outside the 25-event page, so getAllBetween reads from 100 to
    // now. Chats with no fetched deletions are skipped.
    minMap.forEach { k, v ->
        if (deleted.containsKey(k) && deleted[k]?.minOrNull()!! > v) {
            syncMessageIds[k] = v
        }
    }

    mutex.withLock {
        deleteCount += chatIds.size - syncMessageIds.size
    }
    val deletedMessageIds = syncMessageIds.toList().pmap {
        messaging.mPubNub.getAllBetween(
            "chat.${it.first}.changes",
            it.second,
            Timetoken.now().timetoken
        )
    }.flatten().mapNotNull {
        it.deleteEvent()
    }.map { it.messageId }
    mutex.withLock {
        deleteCount++
        postProgress()
    }

    val receipts = messaging.fetchReadReceipts(userId, chatIds)
    mutex.withLock {
        receiptCount += chatCount
        postProgress()
    }
    tracker.log(msg = "synced delete messages")

    //Store in db
    messaging.db.withTransaction {
        // Store messages
        if (clearDb) {
            // Clearing inside the transaction means the clear and the new saves commit together.
            messaging.db.messagesDao().clear()
        }
        messaging.db.messagesDao().saveMessages(messages)

        // Store reactions
        messaging.db.actionsDao().save(reactions)

        // Store deleted
        for (i in deleted.values) {
            // Deletions are marked after the messages are saved, so messages fetched in this same
            // sync are also flagged.
            for (j in i) {
                messaging.db.messagesDao().markMessageDeleted(j)
            }
        }
        for (i in deletedMessageIds) {
            messaging.db.messagesDao().markMessageDeleted(i)
        }

        // Store receipts
        messaging.db.receiptsDao().save(receipts)

        messages.size.printToLog("PubnubMessaging", "fetchMessages")
        reactions.size.printToLog("PubnubMessaging", "retchReactions")
    }
    // The posts that the stored attachment messages carry, so that their rows show them
    messaging.db.itemsDao().getMissingAttachments().groupBy({ it.chatId }, { it.attachmentId })
        .forEach { (chatId, ids) -> messaging.db.itemsDao().save(messaging.api.loadAttachments(chatId, ids)) }
    tracker.log(msg = "saved in database")
}

private suspend fun fetchMessages(
    messaging: Messaging,
    chatIds: List<Long>
): Pair<List<MessageEntity>, List<MessageActionEntity>> {
    // Reads the "chat.<id>" channels with a page limit of 25; a failed fetch returns two empty
    // lists instead of throwing.
    val result = messaging.fetchMessages(
        chatIds.map { "chat.$it" },
        PNBoundedPage(limit = 25),
        false,
        false
    ).await().getOrNull() ?: return emptyList<MessageEntity>() to emptyList()

    val channelItems = result.channels.values.flatten().mapNotNull {
        it.message()
    }
    return channelItems.map {
        it.toEntity()
    } to result.channels.values.flatten().map {
        it.reactions()
    }.flatten()
}
