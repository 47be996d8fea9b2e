/*
 * Stand-in for com.pubnub:pubnub-kotlin (served in no version by the registry), written from the
 * app's callers: only the members they call. It does the real work through the stand-in server
 * (stubs/java/io/brasarel/stubserver, /pubnub/... endpoints, see PubSub.java): publish, a
 * long-poll subscribe loop that hands messages, message actions and presence state changes to
 * the listeners, history (v2 and v3 fetch), message actions and presence state. The server is
 * PNConfiguration.origin; the auth key goes as the server's x-brasarel-token header.
 */
package com.pubnub.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.endpoints.FetchMessages
import com.pubnub.api.endpoints.History
import com.pubnub.api.endpoints.message_actions.AddMessageAction
import com.pubnub.api.endpoints.message_actions.GetMessageActions
import com.pubnub.api.endpoints.message_actions.RemoveMessageAction
import com.pubnub.api.endpoints.message_actions.toMessageAction
import com.pubnub.api.endpoints.presence.SetState
import com.pubnub.api.endpoints.pubsub.Publish
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class PubNub(val configuration: PNConfiguration) {

    val instanceId: String = UUID.randomUUID().toString()

    internal val executor: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "pubnub-$instanceId").apply { isDaemon = true }
    }
    internal val transport = Transport(configuration)

    private val listeners = CopyOnWriteArrayList<SubscribeCallback>()
    private val lock = Object()
    private val channels = linkedSetOf<String>()
    private var cursor = 0L
    private var generation = 0
    private var running = false
    private var loop: Thread? = null
    @Volatile
    private var inFlight: HttpURLConnection? = null

    fun addListener(listener: SubscribeCallback) {
        listeners.add(listener)
    }

    fun removeListener(listener: SubscribeCallback) {
        listeners.remove(listener)
    }

    /**
     * channelGroups is accepted but never read, so no group channels are subscribed, whereas the
     * real client also subscribes to the channels of each named group.
     */
    fun subscribe(
        channels: List<String> = emptyList(),
        channelGroups: List<String> = emptyList(),
        withPresence: Boolean = false,
        withTimetoken: Long = 0L
    ) {
        synchronized(lock) {
            this.channels.addAll(channels)
            if (withPresence) this.channels.addAll(channels.filterNot { it.endsWith("-pnpres") }.map { "$it-pnpres" })
            if (withTimetoken > 0) cursor = withTimetoken
            val wasConnected = cursor != 0L
            changed()
            if (wasConnected) announce(PNStatus(PNStatusCategory.PNConnectedCategory, false, 200, null, channels))
        }
    }

    /**
     * channelGroups is ignored, and no leave is sent for the removed channels (suppressLeaveEvents
     * is never read), unlike the real client, which announces a leave unless that flag is set.
     */
    fun unsubscribe(channels: List<String> = emptyList(), channelGroups: List<String> = emptyList()) {
        synchronized(lock) {
            this.channels.removeAll(channels.toSet())
            changed()
        }
    }

    fun disconnect() {
        synchronized(lock) {
            running = false
            generation++
            lock.notifyAll()
        }
        inFlight?.disconnect()
    }

    fun reconnect() {
        synchronized(lock) { changed() }
    }

    fun destroy() {
        disconnect()
        listeners.clear()
        executor.shutdown()
    }

    /**
     * meta, usePost, replicate and ttl are dropped here; the real client sends them with the
     * publish request.
     */
    fun publish(
        channel: String,
        message: Any,
        meta: Any? = null,
        shouldStore: Boolean? = null,
        usePost: Boolean = false,
        replicate: Boolean = true,
        ttl: Int? = null
    ): Publish = Publish(this, channel, toJson(message), shouldStore)

    fun fetchMessages(
        channels: List<String>,
        page: PNBoundedPage = PNBoundedPage(),
        includeUUID: Boolean = true,
        includeMeta: Boolean = false,
        includeMessageActions: Boolean = false,
        includeMessageType: Boolean = true
    ): FetchMessages = FetchMessages(this, channels, page, includeMeta, includeMessageActions)

    fun history(
        channel: String,
        start: Long? = null,
        end: Long? = null,
        count: Int = 100,
        reverse: Boolean = false,
        includeTimetoken: Boolean = false,
        includeMeta: Boolean = false
    ): History = History(this, channel, start, end, count, reverse, includeTimetoken, includeMeta)

    fun addMessageAction(channel: String, messageAction: PNMessageAction): AddMessageAction =
        AddMessageAction(this, channel, messageAction)

    fun removeMessageAction(channel: String, messageTimetoken: Long, actionTimetoken: Long): RemoveMessageAction =
        RemoveMessageAction(this, channel, messageTimetoken, actionTimetoken)

    fun getMessageActions(channel: String, page: PNBoundedPage = PNBoundedPage()): GetMessageActions =
        GetMessageActions(this, channel, page)

    /**
     * channelGroups and uuid are ignored, so state is only ever set for the configured user on the
     * listed channels, while the real client can target groups and another uuid.
     */
    fun setPresenceState(
        channels: List<String> = listOf(),
        channelGroups: List<String> = listOf(),
        state: Any,
        uuid: String = configuration.userId.value
    ): SetState = SetState(this, channels, toJson(state))

    // ---------------------------------------------------------------- crypto

    internal fun encrypt(message: JsonElement): JsonElement {
        // Only cryptoModule turns encryption on; a PNConfiguration.cipherKey set without a
        // cryptoModule leaves messages unencrypted here, unlike the real client.
        val crypto = configuration.cryptoModule ?: return message
        return JsonPrimitive(Base64.getEncoder().encodeToString(crypto.encrypt(message.toString().toByteArray())))
    }

    internal fun decrypt(message: JsonElement): JsonElement {
        val crypto = configuration.cryptoModule ?: return message
        if (!message.isJsonPrimitive || !message.asJsonPrimitive.isString) return message
        return try {
            JsonParser.parseString(String(crypto.decrypt(Base64.getDecoder().decode(message.asString))))
        } catch (e: Exception) {
            message
        }
    }

    // ---------------------------------------------------------------- subscribe loop

    /** Called with lock held: restarts the poll with the new channel set (from the same cursor). */
    private fun changed() {
        generation++
        inFlight?.disconnect()
        if (channels.isNotEmpty() && !running) {
            running = true
            loop = Thread({ runLoop() }, "pubnub-subscribe-$instanceId").apply { isDaemon = true; start() }
        }
        lock.notifyAll()
    }

    private fun announce(status: PNStatus) {
        if (executor.isShutdown) return
        try {
            executor.execute { listeners.forEach { it.status(this, status) } }
        } catch (e: java.util.concurrent.RejectedExecutionException) {
        }
    }

    private fun runLoop() {
        var failing = false
        while (true) {
            val gen: Int
            val chans: List<String>
            val from: Long
            synchronized(lock) {
                while (running && channels.isEmpty()) lock.wait()
                if (!running) {
                    loop = null
                    return
                }
                gen = generation
                chans = channels.toList()
                from = cursor
            }
            try {
                val res = transport.request(
                    "GET", "/pubnub/subscribe",
                    mapOf(
                        "channels" to chans.joinToString(","),
                        "tt" to from.toString(),
                        "timeout" to configuration.subscribeTimeoutSeconds.toString()
                    ),
                    onOpen = { conn ->
                        inFlight = conn
                        if (synchronized(lock) { generation != gen }) conn.disconnect()
                    }
                ).asJsonObject
                val tt = res["tt"].asString.toLong()
                synchronized(lock) { if (cursor == from) cursor = tt }
                if (from == 0L) announce(PNStatus(PNStatusCategory.PNConnectedCategory, false, 200, null, chans))
                else if (failing) announce(PNStatus(PNStatusCategory.PNReconnectedCategory, false, 200, null, chans))
                failing = false
                res.getAsJsonArray("events").forEach { dispatch(it.asJsonObject) }
            } catch (e: PubNubException) {
                if (synchronized(lock) { generation != gen }) continue
                val category = categoryOf(e)
                if (category == PNStatusCategory.PNAccessDeniedCategory) {
                    val denied = deniedChannels(e) ?: chans
                    listeners.forEach { it.status(this, PNStatus(category, true, e.statusCode, e, denied)) }
                } else if (!failing) {
                    announce(PNStatus(PNStatusCategory.PNUnexpectedDisconnectCategory, true, e.statusCode, e, chans))
                }
                failing = true
                synchronized(lock) { if (generation == gen && running) lock.wait(1000) }
            } finally {
                inFlight = null
            }
        }
    }

    /** Hands an event to each listener: one that throws ends neither the others' turn nor the subscription. */
    private fun tell(call: (SubscribeCallback) -> Unit) = listeners.forEach {
        try {
            call(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dispatch(ev: com.google.gson.JsonObject) {
        val channel = ev["channel"].asString
        val tt = ev["timetoken"].asString.toLong()
        val uuid = ev["uuid"]?.asString
        when (ev["kind"].asString) {
            "message" -> {
                val result = PNMessageResult(channel, channel, tt, ev["meta"], uuid, decrypt(ev["message"]))
                tell { it.message(this, result) }
            }
            "action" -> {
                val action = ev.getAsJsonObject("action").toMessageAction()
                val result = PNMessageActionResult(ev["event"].asString, action, channel, uuid, tt)
                tell { it.messageAction(this, result) }
            }
            "presence" -> {
                // occupancy is always null in this stub, while the real client's presence events
                // give the channel's occupancy.
                val result = PNPresenceEventResult(
                    event = ev["event"].asString, uuid = uuid, timestamp = tt / 10_000_000L, occupancy = null,
                    state = ev["state"], channel = channel, subscription = "$channel-pnpres", timetoken = tt
                )
                tell { it.presence(this, result) }
            }
        }
    }

    override fun toString() = "PubNub($instanceId)"

    companion object {
        private val gson = Gson()

        internal fun toJson(value: Any): JsonElement = value as? JsonElement ?: gson.toJsonTree(value)

        internal fun encode(s: String): String = URLEncoder.encode(s, "UTF-8").replace("+", "%20")

        /** The channels a 403 names in its errors list, if any. */
        internal fun deniedChannels(e: PubNubException): List<String>? = try {
            JsonParser.parseString(e.errorMessage ?: "").asJsonObject["errors"]
                ?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
        } catch (x: Exception) {
            null
        }

        internal fun categoryOf(e: PubNubException): PNStatusCategory = when (e.statusCode) {
            401, 403 -> PNStatusCategory.PNAccessDeniedCategory
            400 -> PNStatusCategory.PNBadRequestCategory
            0 -> PNStatusCategory.PNUnexpectedDisconnectCategory
            else -> PNStatusCategory.PNUnknownCategory
        }
    }
}

/** JSON over HTTP to the stand-in server. */
internal class Transport(private val configuration: PNConfiguration) {

    fun request(
        method: String,
        path: String,
        query: Map<String, String?>,
        body: JsonElement? = null,
        onOpen: (HttpURLConnection) -> Unit = {}
    ): JsonElement {
        val origin = configuration.origin.trimEnd('/')
        if (origin.isBlank()) throw PubNubException("No origin: set PNConfiguration.origin or -Dbrasarel.api.host")
        val base = if (origin.contains("://")) origin else "https://$origin"
        val qs = query.filterValues { it != null }.entries
            .joinToString("&") { "${PubNub.encode(it.key)}=${PubNub.encode(it.value!!)}" }
        val conn = try {
            URL(base + path + if (qs.isEmpty()) "" else "?$qs").openConnection() as HttpURLConnection
        } catch (e: IOException) {
            throw PubNubException(e.message, 0, e)
        }
        try {
            conn.requestMethod = method
            conn.connectTimeout = 10_000
            conn.readTimeout = (configuration.subscribeTimeoutSeconds + 15) * 1000
            // The auth key goes in a custom request header, not in the auth query parameter that
            // the real client sends.
            if (configuration.authKey.isNotEmpty()) conn.setRequestProperty("x-brasarel-token", configuration.authKey)
            conn.setRequestProperty("Accept", "application/json")
            onOpen(conn)
            if (body != null) {
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = conn.responseCode
            val stream = if (code >= 400) conn.errorStream else conn.inputStream
            val text = stream?.use { String(it.readBytes()) } ?: ""
            if (code >= 400) throw PubNubException(text.ifBlank { "HTTP $code" }, code)
            return if (text.isBlank()) com.google.gson.JsonObject() else JsonParser.parseString(text)
        } catch (e: IOException) {
            throw PubNubException(e.message, 0, e)
        } finally {
            conn.disconnect()
        }
    }
}
