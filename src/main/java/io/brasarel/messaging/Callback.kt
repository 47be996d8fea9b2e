/*
 * Receives PubNub subscribe callbacks and turns JSON message payloads into typed events. message
 * picks a branch by channel and adds the timetoken to the payload before Gson parses it: chat
 * channels give ChatEvent objects and user or channel channels give ServiceEvent objects. Each
 * parsed event goes to a replaceable handler and is then logged. For status updates, only
 * access-denied ones get their own handling, and that handling is just a log line.
 */
package io.brasarel.messaging

import android.util.Log

import com.google.gson.JsonObject
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.beans.user.ServiceEvent
import io.brasarel.messaging.mapper.GsonMapper
import io.brasarel.messaging.mapper.pretty

class Callback : SubscribeCallback() {

    /**
     * Both handlers start as no-ops, so events that arrive before a handler is set are only
     * logged.
     */
    var onChatEvent: (ChatEvent) -> Unit = {}
    var events: (ServiceEvent) -> Unit = {}

    override fun status(pubnub: PubNub, pnStatus: PNStatus) {
        Log.d(TAG, "status() called with: pubnub = $pubnub, pnStatus = $pnStatus")
        // Status categories other than access denied are ignored beyond the log line above.
        when (pnStatus.category) {
            PNStatusCategory.PNAccessDeniedCategory -> handleAccessDenied(pubnub, pnStatus)
            else -> Unit
        }
    }

    override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
        // Building this log line already adds timetoken to the shared payload object, and the
        // branches below set the same key again with the same value.
        Log.d(TAG, "channel = ${pnMessageResult.channel}, message = ${if (pnMessageResult.message.isJsonObject) {
            pnMessageResult.message.asJsonObject.apply {
                addProperty("timetoken", pnMessageResult.timetoken)
            }.let { GsonMapper.gson.fromJson(it, JsonObject::class.java) }
        } else null}")
        // The conditions are checked in order and only the first match runs; a channel that
        // matches none is ignored.
        pnMessageResult.channel.run {
            when {
                isMessages() -> {
                    // the timetoken is added to the payload before it is parsed into an event
                    val event = if (pnMessageResult.message.isJsonObject) {
                        pnMessageResult.message.asJsonObject.apply {
                            addProperty("timetoken", pnMessageResult.timetoken)
                        }.let { GsonMapper.gson.fromJson(it, ChatEvent::class.java) }
                    } else null
                    // Payloads that are not JSON objects give null and are dropped without calling
                    // a handler.
                    if (event != null) {
                        message(pubnub, event)
                    }
                }
                isUser() -> {
                    val event = if (pnMessageResult.message.isJsonObject) {
                        pnMessageResult.message.asJsonObject.apply {
                            addProperty("timetoken", pnMessageResult.timetoken)
                        }.let { GsonMapper.gson.fromJson(it, ServiceEvent::class.java) }
                    } else null
                    if (event != null) {
                        serviceEvent(pubnub, event)
                    }
                }
                // User and channel messages are parsed the same way and both go to the events
                // handler.
                isChannel() -> {
                    val event = if (pnMessageResult.message.isJsonObject) {
                        pnMessageResult.message.asJsonObject.apply {
                            addProperty("timetoken", pnMessageResult.timetoken)
                        }.let { GsonMapper.gson.fromJson(it, ServiceEvent::class.java) }
                    } else null
                    if (event != null) {
                        serviceEvent(pubnub, event)
                    }
                }
            }
        }
    }

    private fun handleAccessDenied(pubnub: PubNub, status: PNStatus) {
        Log.d(TAG, "access denied $pubnub: ${status.affectedChannels}")
    }

    /**
     * The handler runs before the log line, so if the handler throws, the event is not logged.
     */
    fun message(pubnub: PubNub, event: ChatEvent) {
        onChatEvent(event)
        Log.d(TAG, "event =${event.javaClass.simpleName}: ${event.pretty()}")
    }

    private fun serviceEvent(pubnub: PubNub, event: ServiceEvent) {
        events(event)
        Log.d(TAG, "event =${event.javaClass.simpleName}: ${event.pretty()}")
    }

    companion object {
        private const val TAG = "Messaging.Callback"
    }
}
