/*
 * Starts a StubServer from stubs/seed.json and signs two seed users in over HTTP. Each user gets a
 * PubNub client built from the keys the chats endpoint returns, with its origin set to that
 * server. The second client subscribes to chat.500 and waits for the connected status before the
 * first publishes. The test then checks delivery, the shared timetoken and publisher, a message
 * action seen in fetched history, and a 403 when publishing to a channel that user may not use.
 * The server is stopped in @After.
 */
package com.pubnub.api

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import io.brasarel.stubserver.StubServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.file.Path
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Two chat clients exchange a message through the stand-in server. */
class PubNubStandInTest {
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))
    private val http = OkHttpClient()

    @After
    fun stop() = server.stop()

    /** Signs in and asks the chats endpoint for the chat keys, as the app does. */
    private fun client(email: String, pwd: String, userId: Long): PubNub {
        // Executes the call, closes the response through use and parses the body as a JSON object;
        // a missing body throws on the !! before parsing.
        fun json(req: Request) = http.newCall(req).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val token = json(Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", email).add("pwd", pwd).build()).build())["token"].asString
        val keys = json(Request.Builder().url(server.url() + "/api/v4/channels/10/chats").header("x-brasarel-token", token).build())
        // The numeric user id becomes the client's id as a string, which is why the publisher and
        // action uuid are later compared with "1" and "2".
        return PubNub(PNConfiguration(UserId(userId.toString())).apply {
            authKey = keys["token"].asString
            publishKey = keys["publishKey"].asString
            subscribeKey = keys["subscribeKey"].asString
            origin = server.url()
        })
    }

    @Test
    fun publishedMessageReachesSubscriberAndHistory() {
        val anna = client("anna@example.com", "anna-pass", 1)
        val ben = client("ben@example.com", "ben-pass", 2)
        val connected = CountDownLatch(1)
        val received = LinkedBlockingQueue<PNMessageResult>()
        ben.addListener(object : SubscribeCallback() {
            override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                if (pnStatus.category == PNStatusCategory.PNConnectedCategory) connected.countDown()
            }

            override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
                received.add(pnMessageResult)
            }
        })
        ben.subscribe(listOf("chat.500"))
        // Waits for the connected status so the publish below cannot run before the subscription
        // is live; await returns false after ten seconds, and the assert fails the test.
        assertTrue(connected.await(10, TimeUnit.SECONDS))

        val text = JsonObject().apply { addProperty("type", "text"); addProperty("text", "Hello Ben") }
        // shouldStore = true keeps the message for fetchMessages below; sync returns the publish
        // result whose timetoken the delivered message and the message action must match.
        val sent = anna.publish("chat.500", text, shouldStore = true).sync()!!

        val got = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals("chat.500", got.channel)
        assertEquals("Hello Ben", got.message.asJsonObject["text"].asString)
        assertEquals(sent.timetoken, got.timetoken)
        assertEquals("1", got.publisher)

        ben.addMessageAction("chat.500", PNMessageAction("reaction", "like", sent.timetoken)).sync()
        val history = anna.fetchMessages(listOf("chat.500"), PNBoundedPage(limit = 25), includeMessageActions = true).sync()!!
        val item = history.channels["chat.500"]!!.single()
        assertEquals("Hello Ben", item.message.asJsonObject["text"].asString)
        // The single like on the message carries the second client's id, so the action is stored
        // under the client that added it, not the publisher.
        assertEquals("2", item.actions!!["reaction"]!!["like"]!!.single().uuid)

        // Ben is no member of the private editors' chat
        val denied = runCatching { ben.publish("chat.501", text).sync() }.exceptionOrNull() as PubNubException
        assertEquals(403, denied.statusCode)

        anna.destroy()
        ben.destroy()
    }
}
