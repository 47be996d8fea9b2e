/*
 * Turns chat push messages into Android messaging-style notifications, one per chat.
 * displayNotification logs each message and sends chat messages to handleChatMessage. That method
 * creates the chat's channel, rebuilds the conversation from the chat's notification already on
 * screen (history), adds the new message with the author's avatar, attaches a one-shot intent that
 * opens the chat, and posts the result. buildTextMessage supplies the line of text for each kind
 * of chat message. The NotificationManager held in mNm is read for active notifications and
 * written when posting, and the same tag and id per chat make each new message replace that chat's
 * previous notification.
 */
package io.brasarel.app.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import io.kit.base.HtmlUtil
import io.kit.base.extentions.formatString
import io.kit.base.glide.loadBitmapAsync
import io.brasarel.app.R
import io.brasarel.app.MainActivity
import io.brasarel.app.NotificationUtil
import io.brasarel.app.RouterActivity
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.pretty
import io.brasarel.sdk.push.massages.PushMessage
import io.brasarel.sdk.push.massages.chat.ChatAttachmentMessage
import io.brasarel.sdk.push.massages.chat.ChatPushMessage
import io.brasarel.sdk.push.massages.chat.ChatTextInfoMessage
import io.brasarel.sdk.push.massages.chat.ChatTextPushMessage
import io.brasarel.sdk.types.DB
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationBuilder(val context: Context): KoinComponent {

    private val usersDao: AppDatabase by inject()

    private val mNm: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Chooses the visible body. Text messages are cleaned through cleanAttributes, info messages
     * map each Type to a string resource or a literal text, attachments get a fixed "shared"
     * string, and any other kind falls back to a literal text. Info types read fields of
     * message.data with !!, so a type arriving without its expected field (for example AdminAdd
     * with null users) throws instead of producing text.
     */
    private fun buildTextMessage(message: ChatPushMessage): String {
        return when (message) {
            is ChatTextPushMessage -> {
                message.text.cleanAttributes()
            }
            is ChatTextInfoMessage -> {
                when (message.type) {

                    ChatTextInfoMessage.Type.AdminAdd -> {
                        val users = message.data.users!!
                        // With one user the invite line names that user from userNames; with any
                        // other count, e.g. 3 users, it shows the count "3".
                        when (users.size) {
                            1 -> context.formatString(R.string.notification_one_user_invited, message.data.userNames!!.first())
                            else -> context.formatString(R.string.notification_multiple_users_invited, users.size.toString())
                        }
                    }
                    ChatTextInfoMessage.Type.AdminRemove -> {
                        val usersCount = message.data.userNames!!.size
                        when (usersCount) {
                            1 -> context.formatString(R.string.notification_one_user_removed, message.data.userNames!!.first())
                            else -> context.formatString(R.string.notification_multiple_users_removed, message.data.users!!.size.toString())
                        }
                    }
                    ChatTextInfoMessage.Type.AccessTypeChanged -> {
                        // This when has no else branch, so each ChatAccessType value must have its
                        // own string here.
                        when (message.data.accessType!!) {
                            DB.ChatAccessType.Private -> context.formatString(R.string.notification_change_chat_to_private)
                            DB.ChatAccessType.PublicRead -> context.formatString(R.string.notification_change_chat_to_read_only)
                            DB.ChatAccessType.PublicWrite -> context.formatString(R.string.notification_change_chat_to_public)
                        }
                    }
                    ChatTextInfoMessage.Type.NameChange -> "write new message"
                    ChatTextInfoMessage.Type.PayloadChange -> context.formatString(R.string.notification_change_purpose_of_chat)
                    ChatTextInfoMessage.Type.UserJoin -> context.formatString(R.string.notification_self_join)
                    ChatTextInfoMessage.Type.UserLeave -> context.formatString(R.string.notification_self_leave)
                    ChatTextInfoMessage.Type.Unknown -> "write new message"
                    ChatTextInfoMessage.Type.StoryPinned -> context.formatString(R.string.notification_pin_mix_to_chat, message.data.story!!.title)
                    ChatTextInfoMessage.Type.ItemPinned -> context.formatString(R.string.notification_pin_card_to_chat, message.data.item!!.title)

                    ChatTextInfoMessage.Type.StoryUnpinned -> context.formatString(R.string.notification_unpin_mix_from_chat, message.data.oldPinned!!.title)
                    ChatTextInfoMessage.Type.ItemUnpinned -> context.formatString(R.string.notification_unpin_card_from_chat, message.data.oldPinned!!.title)
                }
            }
            is ChatAttachmentMessage -> context.formatString(R.string.brasarel_notification_user_shared_something)
            else -> "write new message"
        }
    }


    private fun handleChatMessage(message: ChatPushMessage) {


        // The tag "chat.<id>" is used as channel id, notification group and notify tag, so every
        // notification for one chat shares all three.
        val groupId = "chat.${message.chatId}"

        NotificationUtil.createChatChannel(context, groupId, message.chatName)

        val author = Person.Builder()
                .setName(message.authorName)
                .build()

        // author only owns the style; the sender of the new message is the separate user built
        // below, which carries the avatar.
        val mStyle = NotificationCompat.MessagingStyle(author)
        // keep the messages already shown for this chat
        history(groupId).forEach { msg -> mStyle.addMessage(msg) }

        val action = message.channelId?.let { RouterActivity.SwitchChannelAction(it) }


        // Blocks the calling thread until the member lookup and the avatar bitmap load finish. A
        // member with no stored avatar, or no member row at all, leaves avatar null, and the
        // sender then gets no icon.
        val avatar = runBlocking {
            val url = usersDao.membersDao().getById(message.authorId)?.avatar
            url?.let { context.loadBitmapAsync(it) }
        }

        val authorAvatar = avatar?.let { IconCompat.createWithBitmap(it) }

        val user = Person
            .Builder()
            .setName(message.authorName)
            .setIcon(authorAvatar)
            .build()

        mStyle.addMessage(NotificationCompat.MessagingStyle.Message(buildTextMessage(message), message.timestamp, user))

        // Only group chats get a conversation title and the group flag; any other chat type shows
        // as a one-to-one conversation.
        if (message.chatType == DB.ChatType.Group) {
            mStyle.conversationTitle = message.chatName
            mStyle.isGroupConversation = true
        }
        MainActivity.launchIntentOnChatList(context)
        val deeplink = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("nav://app.com/chat/${message.chatId}?backToTab=chats")
            setPackage(context.packageName)
        }

        val redirect = RouterActivity.wrap(
            context,
            arrayListOf(deeplink),
            1000L,
            action)

        // FLAG_ONE_SHOT lets the intent fire once. Using the chatId hash as request code keeps
        // each chat's PendingIntent apart from other chats'.
        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE

        val resultPendingIntent = PendingIntent.getActivity(
            context,
            message.chatId.hashCode(),
            redirect,
            flags
        )


        val builder = NotificationCompat.Builder(context, groupId)
                .setSmallIcon(R.drawable.brasarel_message_notification_small)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(VIBRATION_PATTERN)
                .setGroup(groupId)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setStyle(mStyle)
                .setContentIntent(resultPendingIntent)

        NotificationUtil.getChatSound(context)?.let { builder.setSound(it) }

        // Posting with the same tag and chatId-derived id replaces the chat's earlier
        // notification, which is why history copies its messages into the new style first.
        mNm.notify(groupId, message.chatId.toInt(), builder.build())

    }

    /**
     * Returns the messages of the first active notification in the given group, or an empty list
     * when none is showing or it carries no messaging style.
     */
    private fun history(group: String): List<NotificationCompat.MessagingStyle.Message> {
        val existNotification = mNm.activeNotifications.find { item -> item.notification?.group == group}

        return if (existNotification != null) {
            (NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(existNotification.notification)?.messages ?: emptyList())
        } else
            emptyList()
    }

    /**
     * Only ChatPushMessage is handled; any other PushMessage kind is logged and then dropped
     * without a notification.
     */
    fun displayNotification(message: PushMessage) {
        message.pretty().printToLog(this)
        when (message) {
            is ChatPushMessage -> { handleChatMessage(message); }
        }
    }

    companion object {
        fun String.cleanAttributes(): String {
            val html = HtmlUtil.formatted(this)
            return html.toString()
        }

        /**
         * Android reads this as alternating off/on durations in milliseconds, starting with a
         * delay: wait 1 s, vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s.
         */
        private val VIBRATION_PATTERN = longArrayOf(1000, 1000, 1000, 1000, 1000)

    }
}
