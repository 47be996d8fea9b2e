/*
 * Spreads chat subscriptions over several PubNub clients built from one configuration, at most 300
 * chats each. pubnubs maps an instance id to its client, counts holds the chats per instance, and
 * subscriptions maps each chat to its instance. Listeners reach every current and later client.
 * subscribe places chats and issues one subscribe per client, while unsubscribe frees one chat's
 * slot.
 */
package io.brasarel.messaging

import android.util.Log
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubscriptionManager(private val pnConfig: PNConfiguration) {
    /**
     * Counts chats, not channels: each chat adds four channels, so a full client carries 1200.
     */
    private val MAX_SUBSCRIPTIONS = 300

    internal val pubnubs = hashMapOf<String, PubNub>()
    internal val counts = hashMapOf<String, Int>()
    internal val subscriptions = ConcurrentHashMap<Long, String>()

    private val listeners = mutableListOf<SubscribeCallback>()

    /**
     * A new client starts at zero chats and gets all current listeners, so its events reach the
     * same callbacks.
     */
    private fun createPubnub(): PubNub {
        val pn = PubNub(pnConfig)
        listeners.forEach { pn.addListener(it) }
        pubnubs[pn.instanceId] = pn
        counts[pn.instanceId] = 0
        return pn
    }

    /**
     * Returns the first instance below the cap in hash-map order, not creation order, or else a
     * new client; it doesn't raise the count, subscribe does.
     */
    internal fun pubnub(): PubNub = counts
            .firstNotNullOfOrNull { (key, count) ->
                if (count < MAX_SUBSCRIPTIONS) key else null
            }
            ?.let { pubnubs[it]!! }
            ?: createPubnub()

    fun addListener(listener: SubscribeCallback) {
        listeners.add(listener)
        pubnubs.values.forEach { it.addListener(listener) }
    }

    companion object {
        const val TAG = "SubscriptionManager"

        /**
         * Collapses a chat-to-client map to one entry per client instance.
         */
        fun Map<Long, PubNub>.getInstances(): List<PubNub> = values
                .distinctBy { it.instanceId }
    }

    fun destroy() {
        listeners.clear()
        pubnubs.clear()
        counts.clear()
        subscriptions.clear()
    }

    fun disconnect() {
        pubnubs.values.forEach { it.disconnect() }
    }


    fun removeListener(listener: SubscribeCallback) {
        listeners.remove(listener)
        pubnubs.values.forEach { it.removeListener(listener) }
    }

    suspend fun subscribe(chatIds: List<Long>
                          , withTimetoken: Long = 0) = withContext(Dispatchers.IO) {
        Log.i("PN", "subscripbe start")

        val pubnubsChats = mutableMapOf<String, ArrayList<Long>>()
        chatIds.forEach { chatId ->
            val existing = subscriptions[chatId]?.let { pubnubs[it] }
            (existing ?: pubnub()).let {
                // A chat that is already placed stays on its client and isn't counted twice, and
                // counting inside the loop lets pubnub() see earlier chats of the same call.
                // Example: with a client at 299 and new chats 5 and 6, chat 5 goes there (300) and
                // chat 6 goes to a new client.
                subscriptions[chatId] = it.instanceId
                if (existing == null) {
                    counts[it.instanceId] = counts[it.instanceId]!! + 1
                }
                if (!pubnubsChats.containsKey(it.instanceId)) {
                    pubnubsChats[it.instanceId] = arrayListOf()
                }
                pubnubsChats[it.instanceId]!!.add(chatId)
            }
        }

        Log.i("PN", "subscripbe calculated")

        pubnubsChats.forEach { (instanceId, chatIds) ->
            val pnclient = pubnubs[instanceId]!!
            // One subscribe call per client with four channels per chat, e.g. chat.7,
            // chat.7-pnpres, chat.7.changes and read-receipts.7.
            pnclient.subscribe(
                chatIds
                    .map {
                        listOf(
                            "$MESSAGES_CHANNEL_PREFIX.$it",
                            "$MESSAGES_CHANNEL_PREFIX.$it-pnpres",
                            "$MESSAGES_CHANNEL_PREFIX.$it.changes",
                            "$CHAT_RECEIPTS_CHANNEL_PREFIX.$it"
                        )
                    }
                    .flatten(),
                withTimetoken = withTimetoken)
            Log.d(TAG, "$pnclient subscribe to "
                    + chatIds
                    .map {
                        listOf(
                            "$MESSAGES_CHANNEL_PREFIX.$it",
                            "$MESSAGES_CHANNEL_PREFIX.$it-pnpres",
                            "$MESSAGES_CHANNEL_PREFIX.$it.changes",
                            "$CHAT_RECEIPTS_CHANNEL_PREFIX.$it"
                        )
                    }
                    .flatten()
                )
        }
        Log.i("PN", "subscripbe executed")
    }

    fun unsubscribe(chatId: Long) {
        // An unknown chat or a client that is no longer held makes this return without doing
        // anything.
        val instanceId = subscriptions[chatId] ?: return
        val pnclient = pubnubs[instanceId] ?: return
        pnclient.unsubscribe(
            listOf(
                "$MESSAGES_CHANNEL_PREFIX.$chatId",
                "$MESSAGES_CHANNEL_PREFIX.$chatId-pnpres",
                "$MESSAGES_CHANNEL_PREFIX.$chatId.changes",
                "$CHAT_RECEIPTS_CHANNEL_PREFIX.$chatId"
            )
        )
        subscriptions.remove(chatId)
        // Decrementing frees a slot that pubnub() can hand to the next chat.
        counts[instanceId]?.let { counts[instanceId] = it - 1 }
    }
}
