/*
 * Runs two PubNub clients, Messaging instances for two seeded accounts, against a StubServer whose
 * address is set as the pubnub.origin system property before any client is made. connect() logs
 * in, fetches the chat keys from the channel's chats endpoint and initialises a Messaging client.
 * sender() wraps a client in a MessageSender that shares the in-memory Room database. The
 * receiving client gathers what arrives in an Inbox of blocking queues, each polled with a
 * ten-second limit. Received events and fetched history are turned into entities, stored, then
 * paged back out of Room.
 */
package io.brasarel.sdk.messaging

import androidx.paging.PagingSource
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import io.brasarel.messaging.Configuration
import io.brasarel.messaging.Messaging
import io.brasarel.messaging.User
import io.brasarel.messaging.beans.user.ServiceEvent
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.ChatUserInfo
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.messaging.apis.AttachmentService
import io.brasarel.sdk.messaging.apis.BrasarelChatApi
import io.brasarel.sdk.messaging.events.ChatReadReceiptsEvent
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.messages.AttachmentMessageEvent
import io.brasarel.sdk.messaging.events.messages.TextMessageEvent
import io.brasarel.sdk.messaging.internal.TypingPresence
import io.brasarel.sdk.messaging.internal.toPresence
import io.brasarel.sdk.messaging.utils.await
import io.brasarel.sdk.messaging.utils.json
import io.brasarel.sdk.model.MessageChange
import io.brasarel.sdk.models.MessageReaction
import io.brasarel.stubserver.StubServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Path
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Chat messages over the PubNub stand-in: what MessageSender publishes, read back into Room. */
@RunWith(RobolectricTestRunner::class)
class ChatMessagingTest {
    /**
     * One server, HTTP client and database per test instance; stop() tears them down after each
     * test.
     */
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))
    private val http = OkHttpClient()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * Each client made by connect() is added here, so stop() can disconnect it.
     */
    private val clients = mutableListOf<Messaging>()

    init {
        // Set in init so it is in place before connect() runs; stop() clears it so it does not
        // reach later test classes.
        System.setProperty("pubnub.origin", server.url())
    }

    @After
    fun stop() {
        // Clients disconnect before the server stops.
        clients.forEach { it.disconnect() }
        db.close()
        server.stop()
        System.clearProperty("pubnub.origin")
    }

    private fun json(req: Request) =
        http.newCall(req).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Signs in and sets up the chat client with the keys of the chats endpoint, as the sdk does. */
    private fun connect(email: String, pwd: String, user: User): Messaging {
        val token = json(Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", email).add("pwd", pwd).build()).build())["token"].asString
        // The chats response carries the token and the publish and subscribe keys that configure
        // the client.
        val keys = json(Request.Builder().url(server.url() + "/api/v4/channels/10/chats").header("x-brasarel-token", token).build())
        return Messaging().apply {
            init(Configuration(keys["token"].asString, keys["publishKey"].asString, keys["subscribeKey"].asString, null, user))
            clients += this
        }
    }

    private fun sender(messaging: Messaging): MessageSender {
        val retrofit = Retrofit.Builder().baseUrl(server.url() + "/api/v3/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        // The trailing lambda gives MessageSender the client to publish through.
        return MessageSender(db, retrofit.create(BrasarelChatApi::class.java), retrofit.create(AttachmentService::class.java)) { messaging }
    }

    /** Everything a client receives on its chat channels, read as the sdk's events and presences. */
    private class Inbox : SubscribeCallback() {
        val chatConnected = LinkedBlockingQueue<PNStatus>()
        val events = LinkedBlockingQueue<Event>()
        val presences = LinkedBlockingQueue<PNPresenceEventResult>()
        override fun status(pubnub: PubNub, pnStatus: PNStatus) {
            // Only a connect status listing chat.500 is queued, so taking one from this queue
            // means the subscription to chat 500 is live.
            if (pnStatus.category == PNStatusCategory.PNConnectedCategory && "chat.500" in pnStatus.affectedChannels) chatConnected += pnStatus
        }
        override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
            // Each message's JSON is read through PubnubDeserializer into the sdk's Event type.
            events += PubnubDeserializer.instance.fromJson(pnMessageResult.json(), Event::class.java)
        }
        override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
            presences += presence
        }
    }

    @Test
    fun sentTextReachesTheOtherMemberAndHistoryFillsRoomWithReactionsAndDeletes() = runBlocking {
        db.userInfoDao().save(ChatUserInfo(userId = 1, userName = "Anna", userAvatar = null))
        val anna = connect("anna@example.com", "anna-pass", User(1, "Anna", null))
        val ben = connect("ben@example.com", "ben-pass", User(2, "Ben", null))
        val inbox = Inbox()
        ben.addListener(inbox)
        ben.subscribe(listOf(500L))
        // Waiting for the connect status keeps the first message from being published before the
        // subscription exists. poll returns null after ten seconds, and the !! then fails the
        // test.
        inbox.chatConnected.poll(10, TimeUnit.SECONDS)!!

        sender(anna).sendTextMessage(500, "Hello <a href=\"user://2\">@Ben</a>")
        // poll yields null on timeout, and casting null or another event type fails the test.
        val got = inbox.events.poll(10, TimeUnit.SECONDS) as TextMessageEvent
        assertEquals(500L, got.chatId)
        assertEquals(1L, got.authorId)
        assertEquals(listOf(2L), got.mentions)
        db.messagesDao().saveMessage(got.toEntity())

        // A reaction and a second message, then the delete of the first as PubnubMessaging publishes it
        MessageReactionsService(anna, db.actionsDao()).postReactions(500, got.id, MessageReaction.Love)
        sender(anna).sendTextMessage(500, "Second")
        // The delete is the MessageChange serialised to JSON with a type of delete added. It goes
        // out on the chat's changes channel with shouldStore so that history returns it.
        val delete = Gson().toJsonTree(MessageChange.Delete(1, 500, got.id.toString(), -1)).asJsonObject
            .apply { addProperty("type", "delete") }
        anna.publish(Descriptor.CHAT_CHANGES.descriptor(500), delete, shouldStore = true).await().getOrThrow()

        // History into Room the way FetchMessages stores it
        val history = ben.fetchMessages(listOf("chat.500", "chat.500.changes"), PNBoundedPage(limit = 25), includeMessageActions = true)
            .await().getOrThrow()
        // History comes back per channel; the reaction arrives as a message action on the messages
        // channel and is read out by reactions() below.
        val items = history.channels["chat.500"]!!
        // mapNotNull drops history entries that message() does not read as a chat message.
        db.messagesDao().saveMessages(items.mapNotNull { it.message() }.map { it.toEntity() })
        db.actionsDao().save(items.flatMap { it.reactions() })
        val page = db.messagingDao().chatMessages(500).load(PagingSource.LoadParams.Refresh(null, 10, false))
            as PagingSource.LoadResult.Page
        // Newest first: Second, then the first message, which still carries its one Love reaction.
        assertEquals(listOf("Second", "Hello <a href=\"user://2\">@Ben</a>"), page.data.map { (it.toMessage() as Message.TextMessage).text })
        assertEquals(1, (page.data.last().toMessage() as Message.TextMessage).reactions.love)

        // Deletes read from the changes channel mark messages by id, so the next read no longer
        // lists the first message.
        history.channels["chat.500.changes"]!!.mapNotNull { it.deleteEvent() }.forEach { db.messagesDao().markMessageDeleted(it.messageId) }
        val after = db.messagingDao().getChatMessages(500).first()
        assertEquals(listOf("Second"), after.map { (it.toMessage() as Message.TextMessage).text })
    }

    @Test
    fun attachmentReceiptsAndTypingArriveAsTheirEvents() = runBlocking {
        val anna = connect("anna@example.com", "anna-pass", User(1, "Anna", null))
        val ben = connect("ben@example.com", "ben-pass", User(2, "Ben", null))
        val inbox = Inbox()
        ben.addListener(inbox)
        ben.subscribe(listOf(500L))
        inbox.chatConnected.poll(10, TimeUnit.SECONDS)!!

        // An attachment is posted through the API, which publishes it on the chat channel
        val token = json(Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", "anna@example.com").add("pwd", "anna-pass").build()).build())["token"].asString
        http.newCall(Request.Builder().url(server.url() + "/api/v3/chats/500/items").header("x-brasarel-token", token)
            .post(FormBody.Builder().add("type", "post").add("headline", "Minutes").add("text", "see this").build()).build()).execute().close()
        val attachment = inbox.events.poll(10, TimeUnit.SECONDS) as AttachmentMessageEvent
        assertTrue(attachment.attachment.id > 0)
        // The stored entity keeps the attachment's id as attachmentId.
        assertEquals(attachment.attachment.id, attachment.toEntity().attachmentId)

        // A read receipt on chat 500 reaches the other member as a ChatReadReceiptsEvent naming
        // that chat and message.
        sender(anna).sendChatReadReceipt(anna, 500, attachment.id)
        val receipt = inbox.events.poll(10, TimeUnit.SECONDS) as ChatReadReceiptsEvent
        assertEquals(500L to attachment.id, receipt.chatId to receipt.messageId)

        // This user's own read positions go to the user's channel, where the transport reads them
        val mine = LinkedBlockingQueue<ServiceEvent>()
        // The own-receipt event is delivered through this client's events callback, not through
        // the Inbox listener.
        anna.events = { mine += it }
        // Receipts go in with string keys and values and come back as Longs: "500" mapped to the
        // id string becomes 500L mapped to the id.
        sender(anna).sendMyReadReceipt(anna, 1, mapOf("500" to attachment.id.toString()))
        val own = mine.poll(10, TimeUnit.SECONDS) as ServiceEvent.User.ReadReceipts
        assertEquals(mapOf(500L to attachment.id), own.receipts)

        // Typing is carried as presence state; toPresence turns the resulting presence event into
        // a TypingPresence.
        anna.setPresenceState(listOf("chat.500"), JsonParser.parseString("{\"isTyping\":true}")).await().getOrThrow()
        val typing = inbox.presences.poll(10, TimeUnit.SECONDS)!!.toPresence() as TypingPresence
        assertEquals(TypingPresence(userId = 1, chatId = 500, isTyping = true), typing)
        val typingUsers = TypingManager()
        // set returns true for this typing user, after which list(500) holds user 1.
        assertTrue(typingUsers.set(typing))
        assertEquals(listOf(1L), typingUsers.list(500))
    }

    @Test
    fun aChatMessageWithoutItsChatIdPassesTheUserService() {
        // a text as a client that names the chat only by its channel publishes it
        val text = JsonParser.parseString("""{"type":"text","author":1,"authorName":"Anna","text":"Hello"}""")
        // There is no assertion: the test passes as long as onMessage returns without throwing on
        // a text whose body has no chat id field.
        UserService().onMessage(PNMessageResult("chat.500", "chat.500", 17_000_000_000_000_000L, null, "1", text))
    }
}
