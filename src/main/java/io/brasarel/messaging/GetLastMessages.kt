/*
 * Loads the most recent stored message for many chats. getLastMessages splits the chat IDs into
 * groups of 500 and fetches each group concurrently through pmap. It then joins the per-group
 * lists into one list of ChatEvent objects, kept in group order.
 */
package io.brasarel.messaging

import android.util.Log
import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.mapper.GsonMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Fetches the latest message of each chat's presence channel; resumes with an empty list on failure.
private suspend fun fetchMessages(pubNub: PubNub, ids: List<ChatID>) = suspendCoroutine<List<ChatEvent>> { continuation ->
    pubNub.fetchMessages(ids.map { "chat.$it-pnpres" }, PNBoundedPage(null, null, 1))
        .async { result: PNFetchMessagesResult?, status: PNStatus ->
            if (result != null) {
                // Items from all channels are pooled into one list, so the result keeps no
                // per-chat grouping, and messages that are not JSON objects are dropped.
                val events = result
                    .channels
                    .values
                    .flatten()
                    .mapNotNull { item ->
                        item.message
                            .takeIf { element -> element.isJsonObject }
                            ?.run {
                                // The item's timetoken is written into its JSON object before
                                // mapping so that the ChatEvent carries it, which changes the
                                // fetched message element itself.
                                asJsonObject.addProperty("timetoken", item.timetoken)
                                GsonMapper.gson.fromJson(asJsonObject, ChatEvent::class.java)
                            }
                    }
                continuation.resume(events)
            } else {
                Log.e("PubNub.fetchMessages", "failed fetch messages", status.exception)
                continuation.resume(emptyList())
            }
        }
}

/**
 * For example, 1,200 IDs give groups of 500, 500 and 200, so three fetches run at once; a failed
 * group adds nothing instead of failing the whole call.
 */
suspend fun Messaging.getLastMessages(ids: List<ChatID>) =
    ids.chunked(500).pmap { fetchMessages(pubNub, it) }.flatten()

// Maps the elements concurrently on the given dispatcher and waits for all results.
suspend fun <A, B> Iterable<A>.pmap(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    f: suspend (A) -> B
): List<B> = coroutineScope {
    // Every task is started before any is awaited; if one throws, coroutineScope cancels the
    // others and rethrows.
    map { async(dispatcher) { f(it) } }.awaitAll()
}
