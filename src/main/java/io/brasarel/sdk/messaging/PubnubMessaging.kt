/*
 * Connects a user to a real-time chat service for one channel, mirrors chats, messages and read
 * receipts into a Room database and publishes connection state through a StateFlow. connect swaps
 * in a fresh Scope and, after three seconds, runs internalSetup. Setup loads chats and keys,
 * builds the service Configuration, registers listeners, subscribes to followed chats, syncs
 * members and fetches messages, reporting progress along the way. Most user actions launch on the
 * current scope, so disconnect cancels them. IO failures during setup and connection problems
 * reported by the callback go through postReconnect, which tears everything down and calls connect
 * again after a delay.
 */
package io.brasarel.sdk.messaging

import android.app.Application
import android.util.Log
import androidx.room.withTransaction
import com.google.gson.Gson
import com.pubnub.api.endpoints.History
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNHistoryResult
import io.kit.base.LOG
import io.brasarel.messaging.Configuration
import io.brasarel.messaging.Messaging
import io.brasarel.messaging.User
import io.brasarel.messaging.beans.chat.AttachmentMessage
import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.beans.user.ServiceEvent
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.chat.data.api.ChatRemote
import io.brasarel.sdk.chat.domain.entity.Keys
import io.brasarel.sdk.chat.domain.interactors.LoadChannelChats
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.ChatUserInfo
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.repo.MembersRepository
import io.brasarel.sdk.messaging.actions.LoadAttachment
import io.brasarel.sdk.messaging.actions.LoadChatsMembers
import io.brasarel.sdk.messaging.actions.fetchMessages
import io.brasarel.sdk.messaging.apis.AttachmentService
import io.brasarel.sdk.messaging.apis.BrasarelChatApi
import io.brasarel.sdk.messaging.common.IPubnubMessageHendler
import io.brasarel.sdk.messaging.common.PubnubCallback
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.messages.MessageEvent
import io.brasarel.sdk.messaging.utils.json
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.messaging.internal.attachment.PostAttachmentBody
import io.brasarel.sdk.messaging.utils.await
import io.brasarel.sdk.model.MessageChange
import io.brasarel.sdk.other.json
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.security.NativeEncryption
import io.brasarel.sdk.pretty
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import retrofit2.Retrofit

/**
 * The instance hands itself to PubnubCallback at construction, which calls back into
 * onConnectionProblem and onChangeReceived.
 */
class PubnubMessaging(val context: Application) : IPubnubMessageHendler, KoinComponent {

    private val TAG = "PubnubMessaging"

    /**
     * Replaced on every connect, so launches made after a reconnect go into the new scope, and
     * disconnect cancels only the scope current at that moment.
     */
    @Suppress("PrivatePropertyName")
    var scope = Scope()

    /**
     * Both APIs are built from the Koin Retrofit during construction, so Retrofit must already be
     * registered in Koin when this class is created.
     */
    private val mApi: BrasarelChatApi = get<Retrofit>().create(BrasarelChatApi::class.java)
    private val mAttachmentApi: AttachmentService =
        get<Retrofit>().create(AttachmentService::class.java)

    val okHttpClient: OkHttpClient by inject()
    private val nativeEncryption = NativeEncryption()

    /**
     * The same Messaging instance is reused across reconnects: disconnect destroys it and
     * internalSetup calls init on it again.
     */
    var mPubNub: Messaging = Messaging()
    private val mPnCallback: PubnubCallback

    init {
        mPnCallback = PubnubCallback(this)
    }

    /**
     * Re-read on every access, so it reflects the current login and may be null.
     */
    private val user: UserEntity? get() = Brasarel.getMe.invoke()

    private val _status = MutableStateFlow<MessagingStatus>(MessagingStatus.Disconnected)
    val status: StateFlow<MessagingStatus> = _status

    /**
     * Stays -1 until connect is first called; reconnects and leaveChat use this value.
     */
    private var mCurrentChannel: Long = -1

    private val mReceiptsCache = ReadReceiptsCache()
    private val mTypingManager = TypingManager()
    private val mCallbacks = MessagingCallbacks()
    internal val db: AppDatabase by inject()
    /**
     * Given a supplier rather than the instance, so the sender reads whatever mPubNub holds when
     * it runs.
     */
    private val mSender = MessageSender(db, mApi, mAttachmentApi) { mPubNub }
    private val loadAttachment: LoadAttachment by inject()
    private val loadChats: LoadChannelChats by inject()
    val chatRepo: ChatRepository by inject()
    val membersRepo: MembersRepository by inject()

    /**
     * Only IOException schedules a reconnect, after 1500 ms, to the last connected channel; every
     * error is logged either way.
     */
    private fun handleBrasarelApiError(error: Throwable) {
        if (error is IOException) {
            // handle connection issue -> reconnect
            postReconnect(mCurrentChannel, 1500)
        }
        LOG.e(TAG, "failed to do something", error)
    }


    private suspend fun internalSetup(channelId: Long) {

        val (channels: List<Chat>, keys: Keys) = loadChats.invoke(channelId)

        val token = keys.token
        val pubKey = keys.pubKey
        val subKey = keys.subKey

        // Throws if no user is logged in; connect's runCatching catches it, and since it is not an
        // IOException no reconnect follows.
        val user = Brasarel.getMe.invoke()!!.let { u ->
            User(
                id = u.id,
                name = u.name,
                avatar = u.avatar
            )
        }

        // An empty configured key is treated as no key; any other value is base64-decoded and
        // decrypted before it is used.
        val cipherKey = Brasarel.configuration.chat_cipherkey.let {
            if (it.isNotEmpty()) it else null
        }?.let {
            nativeEncryption.decryptBase64ToUtf8(it)
        }

        mPubNub.init(
            Configuration(
                token,
                pubKey,
                subKey,
                cipherKey,
                user
            )
        )

        // Both listeners and the service-event hook are set before subscribe, so handlers are in
        // place when subscribed chats start delivering.
        mPubNub.addListener(mPnCallback)
        mPubNub.addListener(PnMessagesCallback(db, loadAttachment, scope.coroutineContext))

        mPubNub.setChannel(channelId)
        mPubNub.events = serviceEventHandler::onEvent

        // Only chats for which following() is true are subscribed, member-synced and fetched.
        val chats = channels.filter { it.following() }

        // synced = -1 with a known total marks that the chat list is loaded but no chat is
        // counted as done yet.
        _status.value = MessagingStatus.Connecting(
            synced = -1,
            total = chats.size
        )

        mPubNub.subscribe(
            channels = chats.map { it.id }
        )
        syncMembers(channelId, chats.map { it.id })

        // clearDb = true wipes stored messages before the refetch. The progress lambda takes total
        // first, so a call with (10, 3) sets Connecting(synced = 3, total = 10).
        fetchMessages(
            messaging = this,
            clearDb = true,
            userId = this.user?.id,
            chatIds = chats.map { it.id },
            progress = { total, synced -> _status.value = MessagingStatus.Connecting(synced = synced, total = total) }
        )

        // Connected is set only after every fetch above has returned; an exception earlier leaves
        // the status at Connecting.
        _status.value = MessagingStatus.Connected
        mCallbacks.onConnected()
    }

    @Suppress("DEPRECATION")
    @Deprecated("")
    fun status(): MessagingStatus = _status.value

    /**
     * Room runs this synchronously and refuses to run it on the main thread.
     */
    fun clearDatabase() {
        db.clearAllTables()
    }

    fun connect(
        channel: Long
    ) {

        // A total of -1 means the chat list is not loaded yet, unlike the known total
        // internalSetup sets later.
        _status.value = MessagingStatus.Connecting(
            synced = -1, total = -1
        )


        scope = Scope()
        mCurrentChannel = channel

        printToLog("connect to channel $channel", TAG)

        scope.launch {
            // Setup starts three seconds after connect; a disconnect within that window cancels
            // the scope, so setup never runs.
            delay(3000)
            printToLog("loaded channel list", TAG)
            runCatching { internalSetup(channel) }.onFailure(::handleBrasarelApiError)
        }
    }

    /**
     * The status flips first so observers see Disconnected before the listener is removed and the
     * client is destroyed.
     */
    fun disconnect() {
        _status.value = MessagingStatus.Disconnected
        scope.cancel()
        mPubNub.disconnect()
        mPubNub.destroy()
        mPubNub.removeListener(mPnCallback)
    }

    fun reconnect(channel: Long) {
        disconnect()
        connect(channel)
    }

    /**
     * Requests up to 5 history entries from "chat.$chatId" starting at timeToken. Entries that
     * don't deserialize to a MessageEvent are dropped before saving: 5 entries with 2 non-message
     * events save 3 and return 3. A failed request saves nothing and returns 0.
     */
    suspend fun loadMessages(chatId: Long, timeToken: Long): Int {
        val history: History = mPubNub.history(
            channel = "chat.$chatId",
            start = timeToken,
            count = 5,
            reverse = false,
            includeTimetoken = true
        )
        return history.await()
            .map { result: PNHistoryResult ->
                result.messages.mapNotNull { PubnubDeserializer.fromJson<Event>(it.json()) as? MessageEvent }.map { it.toEntity() }
            }
            .onSuccess { db.messagesDao().saveMessages(it) }
            .map { it.size }
            .getOrNull() ?: 0
    }

    internal val api: ChatRemote by inject()

    /**
     * Does nothing without a logged-in user. Otherwise it publishes a delete change, stored in
     * history, to the chat's CHAT_CHANGES channel with timetoken -1.
     */
    fun deleteMessage(chatId: Long, messageId: Long): Job = scope.launch {

        val user = user
        if (user == null) {
            return@launch
        }

        val change = MessageChange.Delete(
            userId = user.id,
            chatId = chatId,
            messageId = messageId.toString(),
            timetoken = -1
        )

        val json = Gson().toJsonTree(change)
        json.asJsonObject.addProperty("type", "delete")

        val channel = Descriptor.CHAT_CHANGES.descriptor(chatId)

        mPubNub.publish(
            channel,
            json,
            shouldStore = true,
            usePost = true
        ).await()

    }


    /**
     * The cache returns true only when the stored id changes, so repeated calls with the same
     * message id send nothing.
     */
    fun sendChatReadReceipts(chatId: Long, messageId: Long) {
        if (mReceiptsCache.setLastReadMessageIdInChat(chatId, messageId)) {
            scope.launch {
                mSender.sendChatReadReceipt(mPubNub, chatId, messageId)
            }
        }
    }

    /**
     * Sends the whole set of the user's read receipts from the cache, not just this chat's; user!!
     * throws inside the coroutine if nobody is logged in.
     */
    fun updateMyReadReceipts(chatId: Long, messageId: Long) {
        if (mReceiptsCache.setMyLastReadReceipts(chatId, messageId)) {
            scope.launch {
                mSender.sendMyReadReceipt(
                    mPubNub,
                    user!!.id,
                    mReceiptsCache.getMyReadReceipts()
                )
            }
        }
    }

    fun sendTextMessage(
        chatId: Long,
        message: String
    ) {

        // Exceptions thrown while sending reach this handler, which prints the stack trace.
        scope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            mSender.sendTextMessage(
                chatId,
                message
            )
        }
    }

    fun sendTypingStatus(chatId: Long, typing: Boolean) {
        scope.launch {
            mTypingManager.sendTyping(mPubNub, chatId, typing)
        }
    }

    fun setUser(
        id: Long,
        name: String,
        avatar: String?
    ) {
        // Runs on GlobalScope, so the save still completes when disconnect cancels the messaging
        // scope.
        GlobalScope.launch {
            db.userInfoDao().save(
                ChatUserInfo(
                    userId = id,
                    userName = name,
                    userAvatar = avatar
                )
            )
        }
    }

    /**
     * block is called both for a non-null error passed to the callback and for any exception
     * thrown by postAttachmentBlock.
     */
    fun postAttachment(
        chatId: Long,
        body: PostAttachmentBody,
        block: (error: Throwable) -> Unit
    ) {
        scope.launch {
            runCatching {
                postAttachmentBlock(body, { it?.let(block) }, chatId)
            }.onFailure(block)
        }
    }

    /**
     * Launched on GlobalScope because reconnect calls disconnect, which cancels the scope; a job
     * in that scope would cancel itself before calling connect.
     */
    fun postReconnect(channel: Long, delay: Long) {
        _status.value = MessagingStatus.ReConnecting
        GlobalScope.launch {
            delay(delay)
            reconnect(channel)
        }
    }

    override fun onConnectionProblem(status: PNStatus) {
        postReconnect(mCurrentChannel, 500)
    }

    override fun onChangeReceived(change: MessageChange) {

    }

    /**
     * Runs on IO and returns any exception from subscribe as a failed Result instead of throwing
     * it.
     */
    suspend fun joinChat(chatId: Long): Result<Unit> = runCatchingIO {
        mPubNub.subscribe(listOf(chatId))
    }

    /**
     * The server-side leave runs first; if it throws, unsubscribe is skipped and the error comes
     * back as a failed Result.
     */
    suspend fun leaveChat(chatId: Long): Result<Unit> = runCatchingIO {
        chatRepo.leaveChat(mCurrentChannel, chatId)
        mPubNub.unsubscribe(chatId)
    }

    /**
     * Exceptions are not caught here. If the remote call fails, the local chat row and the
     * callbacks are left untouched.
     */
    suspend fun togglePushNotifications(chatId: Long, enabled: Boolean): Unit = withContext(Dispatchers.IO) {

        mApi.enablePushNotifications(
            chat = chatId,
            message = json {
                "enabled" /= enabled
            }
        )

        val chatsDao = db.chatsDao()

        chatsDao.updateOne(chatId, PushToggleEntityUpdate(enabled))

        mCallbacks.onChatsChange(chatId)
    }

    private val serviceEventHandler = ServiceEventHandler()

    private inner class ServiceEventHandler : KoinComponent {

        private val repo: io.brasarel.sdk.chat.domain.repo.ChatRepository by inject()

        // Each handled event runs in its own coroutine on the current scope. Unknown events are
        // only logged, and any other type is ignored.
        fun onEvent(event: ServiceEvent) {
            when (event) {
                is ServiceEvent.User.Create -> {
                    scope.launch { onCreateChat(event) }
                }

                is ServiceEvent.User.Remove -> {
                    scope.launch { onRemoveChat(event) }
                }

                is ServiceEvent.User.Join -> {
                    scope.launch { onJoinChat(event) }
                }

                is ServiceEvent.User.Leave -> {
                    scope.launch { onLeaveChat(event) }
                }

                is ServiceEvent.User.AccessType -> {
                    scope.launch { onAccessTypeChanges(event) }
                }

                is ServiceEvent.User.Banned -> {
                    scope.launch { onBannedFromChat(event) }
                }

                is ServiceEvent.User.ReadReceipts -> {
                    scope.launch { onReadReceiptsReceived(event) }
                }

                is ServiceEvent.Unknown -> {
                    Log.d(TAG, "onServiceEvent() called with: event = $event")
                }

                else -> {}
            }
        }

        suspend fun onReadReceiptsReceived(event: ServiceEvent.User.ReadReceipts) {

            Log.d(TAG, "onReadReceiptsReceived: ${event.receipts.pretty()}")

            // The transaction makes the receipt writes apply together or not at all.
            db.withTransaction {
                ReadReceiptsSaveLambda(this@PubnubMessaging, event).invoke()
            }
        }

        suspend fun onCreateChat(event: ServiceEvent.User.Create) {
            Log.d(TAG, "onCreateChat() called with: event = $event")
            joinChat(event.chatId).onFailure { Log.e(TAG, "failed to subscribe to chat ${event.chatId}", it) }
        }

        suspend fun onRemoveChat(event: ServiceEvent.User.Remove) {
            Log.d(TAG, "onRemoveChat() called with: event = $event")
            leaveChat(event.chatId)
        }


        suspend fun onJoinChat(event: ServiceEvent.User.Join) {
            Log.d(TAG, "onJoinChat() called with: event = $event")
            joinChat(event.chatId).onFailure { Log.e(TAG, "failed to subscribe to chat ${event.chatId}", it) }
        }

        suspend fun onLeaveChat(event: ServiceEvent.User.Leave) {
            Log.d(TAG, "onJoinChat() called with: event = $event")
            leaveChat(event.chatId)
        }


        // Reloads the chat for Brasarel.activeChannel, not mCurrentChannel, and writes it to the
        // cache.
        suspend fun onAccessTypeChanges(event: ServiceEvent.User.AccessType) {
            val chat = repo.loadChatFromRemote(
                Brasarel.activeChannel,
                event.chatId
            )
            repo.saveChatsToCache(listOf(chat), false)
        }

        suspend fun onBannedFromChat(event: ServiceEvent.User.Banned) {
            mPubNub.unsubscribe(event.chatId)
            // The lambda gets null when no cached row exists and returns null in that case;
            // otherwise the row's permissions become Banned.
            db.chatsDao().updateOne(event.chatId) {
                it?.copy(permissions = ChatAccess.Banned)
            }
        }
    }

    private inner class ChatEventHandler() : KoinComponent {

        /**
         * Only AttachmentMessage events get past the type check; every other ChatEvent ends the
         * coroutine without work.
         */
        fun handle(event: ChatEvent) = scope.launch {
            if (event is AttachmentMessage) {
                onAttachmentReceived(event)
            }
        }

        suspend fun onAttachmentReceived(event: AttachmentMessage) {

        }
    }

    private val chatEventHandler = ChatEventHandler()

    /**
     * Called as a function in internalSetup with the channel id and the followed chat ids.
     */
    private val syncMembers: LoadChatsMembers by inject()

    /**
     * Inline with crossinline, so the suspend block runs on Dispatchers.IO and any throwable
     * becomes a failed Result.
     */
    private suspend inline fun <T> runCatchingIO(crossinline block: suspend () -> T): Result<T> =
        withContext(Dispatchers.IO) { runCatching { block() } }


}
