/*
 * Puts a PubNub client and a SubscriptionManager behind one object, and most calls are forwarded
 * straight to the client. Both start with placeholder configurations. init replaces them: it
 * destroys the old instances, builds new ones from the given Configuration and reattaches the
 * shared Callback, so real traffic needs init first. Listener and lifecycle calls reach both
 * instances, while chat subscriptions go only through the SubscriptionManager.
 */
package io.brasarel.messaging

import android.util.Log
import com.google.gson.JsonElement
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.crypto.CryptoModule
import com.pubnub.api.endpoints.FetchMessages
import com.pubnub.api.endpoints.History
import com.pubnub.api.endpoints.message_actions.AddMessageAction
import com.pubnub.api.endpoints.message_actions.GetMessageActions
import com.pubnub.api.endpoints.message_actions.RemoveMessageAction
import com.pubnub.api.endpoints.presence.SetState
import com.pubnub.api.endpoints.pubsub.Publish
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.beans.user.ServiceEvent

class Messaging {
    internal var pnConfiguration: PNConfiguration = PNConfiguration(UserId("-"))
    internal var pubNub: PubNub = PubNub(PNConfiguration(UserId("-")))

    private var subscriptionManager: SubscriptionManager = SubscriptionManager(PNConfiguration(UserId("-")))

    /**
     * One callback is reused by every client that init creates, so handlers set through events and
     * onChatEvent survive re-initialisation.
     */
    private val callback = Callback()

    /**
     * The handler is stored on the shared callback, not in this class.
     */
    var events: (ServiceEvent) -> Unit
        get() = callback.events
        set(f) {
            callback.events = f
        }

    var onChatEvent: (ChatEvent) -> Unit
        get() = callback.onChatEvent
        set(f) {
            callback.onChatEvent = f
        }

    /**
     * These listeners are attached only to the current instances. init replaces both instances and
     * reattaches only the internal callback, so outside listeners must be added again after init.
     */
    fun addListener(callback: SubscribeCallback) {
        pubNub.addListener(callback)
        subscriptionManager.addListener(callback)
    }

    fun addMessageAction(channel: String, messageAction: PNMessageAction): AddMessageAction =
        pubNub.addMessageAction(channel, messageAction)

    fun destroy() {
        pubNub.destroy()
        subscriptionManager.destroy()
    }

    fun disconnect() {
        pubNub.disconnect()
        subscriptionManager.disconnect()
    }

    fun fetchMessages(
        channels: List<String>,
        page: PNBoundedPage = PNBoundedPage(),
        includeMeta: Boolean = false,
        includeMessageActions: Boolean = false
    ): FetchMessages {
        return pubNub.fetchMessages(
            channels = channels,
            page = page,
            includeMeta = includeMeta,
            includeMessageActions = includeMessageActions
        )
    }

    fun getAllBetween(
        channel: String,
        start: ChatEventID,
        end: ChatEventID,
        pageSize: Int = 100
    ): List<PNHistoryItemResult> {
        val items = mutableListOf<PNHistoryItemResult>()

        // Blocks the calling thread for each page through sync(). It asks for timetokens, not in
        // reverse and without meta, and keeps paging while a page comes back full. For example,
        // with pageSize 100, pages of 100, 100 and 37 give 237 items and stop after the third
        // request.
        var nextStart = start
        var result: PNHistoryResult?
        do {
            result = pubNub.history(
                channel,
                nextStart,
                end,
                pageSize,
                false,
                true,
                false
            ).sync()
            result?.messages?.apply { items.addAll(this) }
            // The next request starts at this page's startTimetoken. On a null result the start
            // stays the same, and the loop still ends because the size check fails.
            nextStart = result?.startTimetoken ?: nextStart
            Log.d("SYNC_DELETED", "$channel from $nextStart to $end, loaded ${result?.messages?.size} of ${items.size}")
        } while (result?.messages?.size == pageSize)

        return items
    }

    fun getMessageActions(
        channel: String,
        page: PNBoundedPage = PNBoundedPage()
    ): GetMessageActions {
        return pubNub.getMessageActions(channel = channel, page = page)
    }

    fun history(
        channel: String,
        start: Long? = null,
        end: Long? = null,
        count: Int = 100,
        reverse: Boolean = false,
        includeTimetoken: Boolean = false,
        includeMeta: Boolean = false
    ): History =
        pubNub.history(channel, start, end, count, reverse, includeTimetoken, includeMeta)

    fun init(config: Configuration) {
        pnConfiguration = PNConfiguration(UserId(config.user.uuid)).apply {
            authKey = config.authKey
            publishKey = config.publishKey
            subscribeKey = config.subscribeKey
            suppressLeaveEvents = true
            // A missing cipher key becomes an empty string, and a crypto module is set only when
            // the key is not blank.
            cipherKey = config.cipherKey ?: ""
            cryptoModule =
                config.cipherKey
                    ?.takeIf { cipherKey -> cipherKey.isNotBlank() }
                    ?.run { CryptoModule.createLegacyCryptoModule(this) }
        }.also {
            // This runs before the new instances are assigned, so it tears down the previous
            // client and manager, including the placeholder ones on the first call.
            destroy()
            pubNub = PubNub(it)
            pubNub.addListener(callback)

            subscriptionManager = SubscriptionManager(it)
            subscriptionManager.addListener(callback)

            // The new client listens on the user's own service channel, whose events reach the
            // shared callback.
            pubNub.subscribe(listOf("user-service.${config.user.uuid}"))
        }
    }

    fun publish(
        channel: String,
        message: JsonElement,
        shouldStore: Boolean? = false,
        usePost: Boolean = false
    ): Publish {
        return pubNub.publish(
            channel = channel,
            message = message,
            shouldStore = shouldStore,
            usePost = usePost
        )
    }

    fun removeListener(callback: SubscribeCallback) {
        pubNub.removeListener(callback)
        subscriptionManager.removeListener(callback)
    }

    fun removeMessageAction(
        channel: String,
        messageTimetoken: Long,
        actionTimetoken: Long
    ): RemoveMessageAction {
        return pubNub.removeMessageAction(
            channel = channel,
            messageTimetoken = messageTimetoken,
            actionTimetoken = actionTimetoken
        )
    }

    /**
     * This only adds the channel-service channel on the main client; no earlier channel
     * subscription is dropped here.
     */
    fun setChannel(id: Long) {
        pubNub.subscribe(listOf("channel-service.$id"))
    }

    fun setPresenceState(channels: List<String>, state: JsonElement): SetState {
        return pubNub.setPresenceState(channels = channels, state = state)
    }

    /**
     * Chat channels go through the SubscriptionManager, not the main client, and the timetoken
     * defaults to 0.
     */
    suspend fun subscribe(channels: List<ChatID>, withTimetoken: ChatEventID = 0) =
        subscriptionManager.subscribe(channels, withTimetoken)

    fun unsubscribe(chatId: Long) =
        subscriptionManager.unsubscribe(chatId)
}
