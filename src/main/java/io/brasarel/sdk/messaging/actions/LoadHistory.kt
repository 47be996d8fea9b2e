/*
 * Loads one page of a chat's message history from PubNub, older than a given timetoken, and stores
 * it in the local Room database. loadHistory turns the fetched entries into message entities, then
 * pulls their authors and attachments from the remote API. It also collects the ids of messages
 * deleted back to the oldest message on the page. Everything is saved in one transaction.
 */
package io.brasarel.sdk.messaging.actions

import android.util.Log
import androidx.room.withTransaction
import com.pubnub.api.models.consumer.PNBoundedPage
import io.brasarel.messaging.Messaging
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.views.MemberView
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.messaging.PubnubDeserializer
import io.brasarel.sdk.messaging.PubnubMessaging
import io.brasarel.sdk.messaging.deleteEvent
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.messages.DeleteMessageEvent
import io.brasarel.sdk.messaging.events.messages.MessageEvent
import io.brasarel.sdk.messaging.reactions
import io.brasarel.sdk.messaging.utils.await
import io.brasarel.sdk.messaging.utils.json

fun Member.asView(chatId: Long): MemberView {
    return MemberView(id, name, email, avatar, chatId, deleted, access)
}

// Pages back through the chat's ".changes" channel from the newest change to the given
// timetoken, collecting the ids of deleted messages.
private suspend fun fetchDeletedMessagesIds(
    messaging: Messaging,
    chatId: Long,
    timetoken: Long
): List<Long> {
    val events = mutableListOf<DeleteMessageEvent>()
    var result = messaging.fetchMessages(listOf("chat.${chatId}.changes"), PNBoundedPage(end = timetoken)).await()
        .getOrNull()
    do {
        if (result == null) break
        // deleteEvent yields null for entries that are not deletes, so mapNotNull keeps only the
        // deletes.
        val deletes = result.channels.values.flatten().mapNotNull { it.deleteEvent() }
        events += deletes
        // The oldest delete's timetoken becomes the next page start; a page without deletes ends
        // the scan.
        val lastTimetoken = deletes.minOfOrNull { it.timetoken } ?: break
        // Stops once a page reaches the requested timetoken, so deletes older than the loaded
        // messages are not fetched.
        if (lastTimetoken <= timetoken || deletes.isEmpty()) {
            break
        }
        result = messaging.fetchMessages(listOf("chat.${chatId}.changes"), PNBoundedPage(lastTimetoken)).await()
            .getOrNull()
    } while (result != null)
    return events.map { it.messageId }
}

/**
 * Returns 0 if the fetch fails and -1 if the response has no entry for the chat channel. Otherwise
 * it returns the number of message events saved, which is also 0 for an empty page.
 */
suspend fun PubnubMessaging.loadHistory(chatId: Long, timetoken: Long): Int {
    val remote = api
    val res = mPubNub.fetchMessages(
        listOf("chat.$chatId"),
        page = PNBoundedPage(start = timetoken),
        includeMessageActions = true
    ).await().getOrNull() ?: return 0

    val messages = res.channels["chat.${chatId}"] ?: return -1
    // Reactions are read from the message actions of every fetched entry, including entries that
    // are not MessageEvents.
    val reactions = res.channels["chat.${chatId}"]?.map { it.reactions() }?.flatten() ?: emptyList()
    val messageEvents = messages.map { d ->
        PubnubDeserializer.instance.fromJson(d.json(), Event::class.java)
    }.filterIsInstance<MessageEvent>()
    val localMessages = messageEvents.map { it.toEntity() }
    val members = remote.loadMembersByIds(
        Brasarel.activeChannel, chatId,
        localMessages.map { it.author.id }.distinct()
    ).map { it.asView(chatId) }
    val attachments = remote.loadAttachments(chatId, localMessages.mapNotNull { it.attachmentId })

    // Message ids act as timetokens here, so the smallest is the oldest message on the page. For
    // example, ids 170, 160 and 150 give 150.
    val lastMessagePositionTimetoken =
        localMessages.map { it.id }.minOrNull()

    val deletedMessagesIds = if (lastMessagePositionTimetoken != null) {
        fetchDeletedMessagesIds(
            messaging = mPubNub,
            chatId = chatId,
            timetoken = lastMessagePositionTimetoken
        )
    } else emptyList()

    // Everything is saved in a single transaction. Delete marks are applied after saveMessages so
    // that they also reach rows written in this same call.
    db.withTransaction {
        db.messagesDao().saveMessages(localMessages)
        db.actionsDao().save(reactions)
        db.membersDao().save(members)
        db.itemsDao().save(attachments)
        deletedMessagesIds.forEach {
            db.messagesDao().markMessageDeleted(it)
        }
    }
    Log.i(
        "PubnubMessaging",
        "loadHistory:messages:${localMessages.size}, reactions:${reactions.size}, members:${members.size}, attachments:${attachments.size}, "
    )
    return localMessages.size
}
