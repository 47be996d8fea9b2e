/*
 * Turns an incoming Firebase RemoteMessage into an SDK push message and hands it to Brasarel.
 * receive checks the data map in a fixed order and builds a chat text, attachment or chat-info
 * message through the matching private builder. Comment and content notifications are instead
 * passed on unchanged through Brasarel.onPushReceived. Built messages go to
 * Brasarel.onPushMessageReceived unless their author is the current user.
 */
package io.brasarel.sdk.push

import android.content.Context

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import io.brasarel.sdk.GSON
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.push.massages.PushMessage
import io.brasarel.sdk.push.massages.chat.ChatAttachmentMessage
import io.brasarel.sdk.push.massages.chat.ChatPushMessage
import io.brasarel.sdk.push.massages.chat.ChatTextInfoMessage
import io.brasarel.sdk.push.massages.chat.ChatTextPushMessage
import io.brasarel.sdk.types.DB

internal class BrasarelNotificationHandler {

    /**
     * The first matching branch wins, so a map with type "text" is treated as text even if its
     * serviceType is "chat". The comment branch comes before the broader content branch, but both
     * forward the message the same way.
     */
    fun receive(rm: RemoteMessage, context: Context) {
        val data = rm.data

        val pushMessage: PushMessage? = when {
            data.isTextMessage() -> {
                handleTextMessage(data, rm.sentTime)
            }
            data.isAttachmentMessage() -> {
                handleAttachmentMessage(data, rm.sentTime)
            }
            data.isChatInfoMessage() -> {
                handleChatInfoMessage(data, rm.sentTime)
            }
            rm.isCommentNotification() -> {
                Brasarel.onPushReceived(rm)
                null
            }
            rm.isContentNotification() -> {
                Brasarel.onPushReceived(rm)
                null
            }
            else -> null
        }

        // Skip messages authored by the current user
        val message = pushMessage as? ChatPushMessage
        // When pushMessage is not a ChatPushMessage, the left side is null, so this also returns
        // early whenever getMe() or its id is null. For a chat message with authorId 42 while the
        // current user's id is 42, nothing is delivered.
        if (message?.authorId == Brasarel.getMe()?.id) {
            return
        }

        // Forwarded notifications and unrecognized payloads produce null and stop here.
        pushMessage ?: return
        Brasarel.onPushMessageReceived(pushMessage)
    }

    /**
     * Required keys are force-unwrapped, so a missing text, author, authorName, chat, chatName or
     * chatType throws NullPointerException. A non-numeric author or chat throws
     * NumberFormatException. Only channel is optional, and chatType arrives as a JSON string
     * decoded to DB.ChatType.
     */
    private fun handleTextMessage(data: Map<String, String>, timestamp: Long): PushMessage {
        return ChatTextPushMessage(
                text = data["text"]!! ,
                authorId = data["author"]!!.toLong(),
                authorName = data["authorName"]!!,
                chatId = data["chat"]!!.toLong(),
                channelId = data["channel"]?.toLong(),
                chatName = data["chatName"]!!,
                chatType = GSON.instance().fromJson(data["chatType"], DB.ChatType::class.java)!!,
                timestamp = timestamp
        )
    }

    /**
     * Uses the same keys and failure rules as handleTextMessage, plus a required attachment
     * decoded from the JSON under the data key.
     */
    private fun handleAttachmentMessage(data: Map<String, String>, timestamp: Long): PushMessage {
        return ChatAttachmentMessage(
                text = data["text"]!!,
                attachment = GSON.instance().fromJson(data["data"], ChatAttachmentMessage.PushAttachment::class.java)!!,
                authorId = data["author"]!!.toLong(),
                authorName = data["authorName"]!!,
                chatId = data["chat"]!!.toLong(),
                channelId = data["channel"]?.toLong(),
                chatName = data["chatName"]!!,
                chatType = GSON.instance().fromJson(data["chatType"], DB.ChatType::class.java)!!,
                timestamp = timestamp
        )
    }

    /**
     * Decodes the data key with a new Gson instance rather than GSON.instance(), then derives the
     * type from whichever fields are present. The author is read from actionAuthor and
     * actionAuthorName instead of author and authorName.
     */
    private fun handleChatInfoMessage(data: Map<String, String>, timestamp: Long): PushMessage {
        val chatText = Gson()
                .fromJson(data["data"], ChatTextInfoMessage.Data::class.java)

        val subtype = data["subtype"]

        val oldPinnedType = chatText.oldPinned?.type

        // Branch order sets precedence: payload, then item, then story, then an old pin without a
        // type (story) or with one (item), then user changes. For example, users present with
        // subtype "join" and self false yields AdminAdd, while self true yields UserJoin.
        val type =
                when {
                    chatText.payload != null -> ChatTextInfoMessage.Type.PayloadChange
                    chatText.item != null -> ChatTextInfoMessage.Type.ItemPinned
                    chatText.story != null -> ChatTextInfoMessage.Type.StoryPinned
                    chatText.oldPinned?.type == null &&
                            chatText.oldPinned != null -> ChatTextInfoMessage.Type.StoryUnpinned
                    oldPinnedType != null -> ChatTextInfoMessage.Type.ItemUnpinned
                    chatText.users != null && "join" == subtype && chatText.self -> ChatTextInfoMessage.Type.UserJoin
                    chatText.users != null && "leave" == subtype && chatText.self -> ChatTextInfoMessage.Type.UserLeave
                    chatText.users != null && "join" == subtype -> ChatTextInfoMessage.Type.AdminAdd
                    chatText.users != null && "leave" == subtype -> ChatTextInfoMessage.Type.AdminRemove
                    // Reached only after every pin and user case fails, so an accessType that
                    // comes with a payload still reports PayloadChange.
                    chatText.accessType != null -> ChatTextInfoMessage.Type.AccessTypeChanged
                    else -> ChatTextInfoMessage.Type.Unknown
                }

        return ChatTextInfoMessage(
                type = type,
                data = chatText,
                authorId = data["actionAuthor"]!!.toLong(),
                authorName = data["actionAuthorName"]!!,
                chatId = data["chat"]!!.toLong(),
                channelId = data["channel"]?.toLong(),
                chatName = data["chatName"]!!,
                chatType = GSON.instance().fromJson(data["chatType"], DB.ChatType::class.java)!!,
                timestamp = timestamp
        )
    }

    /**
     * Chat text messages are identified by type "text".
     */
    private fun Map<String, String>.isTextMessage(): Boolean {
        return "text" == get("type")
    }

    /**
     * Attachment messages use type "post".
     */
    private fun Map<String, String>.isAttachmentMessage(): Boolean {
        return "post" == get("type")
    }

    /**
     * Chat service events are identified by serviceType, not type.
     */
    private fun Map<String, String>.isChatInfoMessage(): Boolean {
        return "chat" == get("serviceType")
    }

    /**
     * Any message with a notification block counts, so this also matches comment notifications.
     */
    private fun RemoteMessage.isContentNotification(): Boolean {
        return notification != null
    }

    private fun RemoteMessage.isCommentNotification(): Boolean {
        return notification != null && "comment" == data["type"]
    }
}
