/*
 * Handles PubNub subscription callbacks and turns them into local cache updates. Incoming messages
 * are deserialized into Event subtypes, and each matching type starts its own coroutine on the
 * injected context: it saves or deletes a message, loads an attachment, updates chat members,
 * name, description or access, or records read receipts. Message actions go to
 * MessageActionEventHandler, and presence state carrying isTyping feeds TypingCache. Error
 * statuses in the access-denied category unsubscribe the affected channels. None of the launched
 * work is awaited, so each callback returns before its database or use-case work has finished.
 */
package io.brasarel.sdk.messaging

import android.util.Log

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.TypingCache
import io.brasarel.sdk.messaging.actions.LoadAttachment
import io.brasarel.sdk.messaging.actions.LoadChatMembersByIds
import io.brasarel.sdk.messaging.actions.UpdateChatAccess
import io.brasarel.sdk.messaging.actions.UpdateChatDescription
import io.brasarel.sdk.messaging.actions.UpdateChatMembersCount
import io.brasarel.sdk.messaging.actions.UpdateChatName
import io.brasarel.sdk.messaging.actions.UpdateChatReadReceipts
import io.brasarel.sdk.messaging.events.ChatReadReceiptsEvent
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.chat.AddUsersEvent
import io.brasarel.sdk.messaging.events.chat.ChangeChatAccessTypeEvent
import io.brasarel.sdk.messaging.events.chat.ChangeChatDescriptionEvent
import io.brasarel.sdk.messaging.events.chat.ChangeChatNameEvent
import io.brasarel.sdk.messaging.events.chat.ChatServiceEvent
import io.brasarel.sdk.messaging.events.chat.RemoveUsersEvent
import io.brasarel.sdk.messaging.events.messages.AttachmentMessageEvent
import io.brasarel.sdk.messaging.events.messages.DeleteMessageEvent
import io.brasarel.sdk.messaging.events.messages.MessageEvent
import io.brasarel.sdk.messaging.utils.json
import io.brasarel.sdk.other.hasProperty
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PnMessagesCallback(
    private val db: AppDatabase,
    private val loadAttachment: LoadAttachment,
    override val coroutineContext: CoroutineContext
) : SubscribeCallback(), CoroutineScope, KoinComponent {

    companion object {
        val TAG: String = PnMessagesCallback::class.java.simpleName
    }

    /**
     * Koin DI de alınan typing service
     */
    private val typing: TypingCache by inject()

    /**
     * Koin DI de alınan chat kullanıcılarını yükleyen use case
     */
    private val loadMembers: LoadChatMembersByIds by inject()

    /**
     * Koin DI de alınan chat kullanıcı sayısını güncelleyen use case
     */
    private val updateChatMembersCount: UpdateChatMembersCount by inject()

    /**
     * Koin DI de alınan chat ismini güncelleyen use case
     */
    private val updateChatName: UpdateChatName by inject()

    /**
     * Koin DI de alınan chat açıklamasını güncelleyen use case
     */
    private val updateChatDescription: UpdateChatDescription by inject()

    /**
     * Koin DI de alınan chat access tipini güncelleyen use case
     */
    private val updateChatAccessType: UpdateChatAccess by inject()

    /**
     * Koin DI de alınan chat okunma bilgisini güncelleyen use case
     */
    private val updateChatReceipts: UpdateChatReadReceipts by inject()

    /**
     * Bir mesaj event u geldiği zaman mesajı cache e depolar ve baska handler lara event gönderir.
     */
    override fun message(
        pubnub: PubNub,
        pnMessageResult: PNMessageResult
    ) {
        // Each type check below is an independent if, not an else chain, so an event that is an
        // instance of more than one of these types runs every matching branch.
        val event = PubnubDeserializer.instance.fromJson(pnMessageResult.json(), Event::class.java)

        if (event is MessageEvent) {
            // The save runs in the background, so the message reaches the DAO only after this
            // callback has already returned.
            launch {
                db.messagesDao()
                    .saveMessage(event.toEntity())
            }
        }

        if (event is AttachmentMessageEvent) {
            // Both the chat id and the attachment id are passed, so the loader can find the
            // attachment within its chat.
            launch { loadAttachment(event.chatId, event.attachment.id) }
        }

        if (event is ChatServiceEvent) {
            handleChatServiceEvent(event)
        }

        if (event is ChatReadReceiptsEvent) {
            launch { updateChatReceipts(event.chatId, event.messageId) }
        }

        if (event is DeleteMessageEvent) {
            launch { db.messagesDao().markMessageDeleted(event.messageId) }
        }

        // This log runs right after the launches, so it can appear before any of the background
        // work completes.
        event.pretty().printToLog("PnMessagesCallback", "event->")
    }

    private fun handleChatServiceEvent(event: ChatServiceEvent) {
        // The when has no else branch, so any ChatServiceEvent subtype not listed here is ignored.
        when (event) {
            is AddUsersEvent -> launch {
                // Members are loaded before the count is adjusted, and both calls run one after
                // the other inside the same coroutine.
                loadMembers(Brasarel.activeChannel, event.chatId, event.data.ids)
                // The count moves by the number of ids in the event; three ids add 3, and a
                // duplicated id is counted twice.
                updateChatMembersCount(event.chatId, event.data.ids.size)
            }
            is RemoveUsersEvent -> launch {
                // The removed-id count is negated, so removing two users passes -2 to the same use
                // case that handles additions.
                updateChatMembersCount(event.chatId, -event.data.ids.size)
            }
            is ChangeChatNameEvent -> launch {
                updateChatName(event.chatId, event.data.name)
            }
            is ChangeChatDescriptionEvent -> launch {
                updateChatDescription(event.chatId, event.data.description)
            }
            is ChangeChatAccessTypeEvent -> launch {
                updateChatAccessType(event.chatId, event.data.accessType)
            }
        }
    }

    /**
     * Mesaj action ları cache e depolar.
     */
    val actionsHandler = MessageActionEventHandler(db.actionsDao())
    override fun messageAction(
        pubnub: PubNub,
        action: PNMessageActionResult
    ) {
        // Logging and handling share one coroutine, so the log line always comes before the
        // handler runs.
        launch {
            action.pretty().printToLog("PnMessagesCallback")
            actionsHandler.handle(action)
        }
    }

    override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
        // Only presence events whose state contains an isTyping property are used to update typing
        // status.
        if (presence.state?.hasProperty("isTyping") == true) {
            // A uuid that is not numeric becomes null, which drops the typing update.
            val user = presence.uuid?.toLongOrNull()
            val typing = with(PubnubDeserializer) { presence.state?.opt("isTyping")?.asBoolean }
            // The channel name is mapped through Descriptor.CHAT.raw to get the chat key used by
            // the typing cache.
            val chat = presence.channel?.let { Descriptor.CHAT.raw(it) }
            // All three values must be present; if any one is null, the event is skipped without
            // any error.
            if (user != null && typing != null && chat != null) {
                // The this prefix is needed because the local val typing shadows the injected
                // TypingCache field.
                this.typing.setTyping(chat, user, typing)
            }
        }
        Log.d("PnMessagesCallback", presence.pretty())
    }

    override fun status(
        pubnub: PubNub,
        status: PNStatus
    ) {
        // Statuses that are not errors are ignored, and among error categories only access denied
        // triggers any action.
        if (status.error) {
            when (status.category) {
                PNStatusCategory.PNAccessDeniedCategory -> {
                    handleAccessDenied(pubnub, status)
                }
                else -> {
                }
            }
        }
    }

    private fun handleAccessDenied(pubnub: PubNub, status: PNStatus) {
        // Null channel names are filtered out before unsubscribing, so only the named affected
        // channels are left.
        pubnub.unsubscribe(
            status.affectedChannels.filterNotNull()
        )
    }
}
