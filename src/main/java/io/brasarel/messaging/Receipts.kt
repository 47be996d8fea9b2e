/*
 * Fetches the newest message of each chat's read-receipts channel from PubNub history as a
 * suspending call and decodes the JSON objects into ChatReadReceipts; receipts builds the channel
 * names and queries them in batches.
 */
package io.brasarel.messaging

import android.util.Log
import com.pubnub.api.models.consumer.PNBoundedPage
import io.brasarel.messaging.beans.ChatReadReceipts
import io.brasarel.messaging.mapper.GsonMapper
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Asks for a page limit of one message per channel, and the results of all channels are flattened
 * into one list that isn't keyed by channel.
 */
private suspend fun Messaging.chatReceipts(channels: List<String>)
    = suspendCoroutine<List<ChatReadReceipts>> {
        this.fetchMessages(channels, PNBoundedPage(null, null, 1))
            .async { result, status ->
                if (result != null) {
                    it.resume(
                        result.channels.values.flatten().mapNotNull { message ->
                            // messages that are not JSON objects are skipped
                            if (message.message.isJsonObject) {
                                GsonMapper.gson.fromJson(
                                    message.message.asJsonObject.apply {
                                        // Copies the history entry's timetoken into the JSON so
                                        // Gson decodes it along with the rest.
                                        addProperty("timetoken", message.timetoken)
                                    },                    // read receipts for this chat
                                    ChatReadReceipts::class.java)
                            } else null
                        }
                    )
                } else {
                    // A failure still resumes the caller, with a generic error if the status
                    // carries none, so the suspended call doesn't hang.
                    it.resumeWithException(
                        status.exception ?: IllegalStateException("unknown")
                    )
                }
            }
    }

/**
 * Channels are fetched 500 per call, one call after another: 1200 ids give calls of 500, 500 and
 * 200.
 */
internal suspend fun Messaging.receipts(chatIds: List<Long>): List<Pair<Long, Long>>
    = chatIds
        .map { "$CHAT_RECEIPTS_CHANNEL_PREFIX.$it" }
        .chunked(500)
        .map { chatReceipts(it) }
        .also { Log.d("Messaging.receipts", "receipts: ${it.flatten()}") }
        .let { emptyList() }
