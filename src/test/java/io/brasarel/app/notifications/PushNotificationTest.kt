/*
 * Feeds hand-made RemoteMessage data to the push messaging service and inspects what Robolectric's
 * NotificationManager shadow recorded. receive builds the message from key and value pairs, takes
 * the service through create and calls onMessageReceived directly. It then returns every
 * notification posted so far. The checks cover the shown title, text and channel, the
 * PendingIntent a tap would fire, and, for chat messages, the messaging style and the deep link
 * that RouterActivity starts.
 */
package io.brasarel.app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import io.brasarel.app.MainActivity
import io.brasarel.app.RouterActivity
import io.brasarel.app.R
import io.brasarel.sdk.push.BrasarelPushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** A push reaches the push service; the app's NotificationFactoryImpl (set by App) posts it, and its tap opens MainActivity with the push data. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    /**
     * The Robolectric test application. Its NotificationManager collects the notifications the
     * service posts.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call creates a fresh service instance. The returned list is read from the shared
     * NotificationManager, so it also holds notifications posted by earlier calls in the same
     * test.
     */
    private fun receive(vararg data: Pair<String, String>): List<Notification> {
        val push = RemoteMessage(bundleOf(*data))
        Robolectric.buildService(BrasarelPushMessagingService::class.java).create().get().onMessageReceived(push)
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    }

    @Test
    fun aContentPushBecomesANotificationThatOpensTheApp() {
        // RemoteMessage reads its notification block from the gcm.n. keys in the data. single()
        // fails if no notification or more than one was posted.
        val notice = receive("gcm.n.e" to "1", "gcm.n.title" to "New post", "gcm.n.body" to "Read it", "channelId" to "10", "itemType" to "default").single()
        assertEquals("New post", notice.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Read it", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // on the default channel, which the app made at its start
        assertEquals(app.getString(R.string.default_notification_channel_id), notice.channelId)
        assertEquals(notice.channelId, app.getSystemService(NotificationManager::class.java).getNotificationChannel(notice.channelId)?.id)
        // savedIntent is the Intent the PendingIntent was made from, so its component and extras
        // show where a tap leads without sending it.
        val tap = shadowOf(notice.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("10", tap.getStringExtra("channelId"))
    }

    @Test
    fun aPushWithoutANotificationBlockPostsNothing() {
        // The same kind of data as a content push but without any gcm.n. keys. The message
        // therefore has no notification block, and the list must stay empty.
        assertEquals(0, receive("channelId" to "10", "title" to "New post").size)
    }

    @Test
    fun aChatMessagePushBecomesAMessageOnItsChatsChannelThatOpensTheChat() {
        // The chat value drives both expected results: the channel id chat.500 and the deep link
        // path chat/500.
        val push = RemoteMessage(bundleOf("type" to "text", "text" to "Lunch at one?", "author" to "2", "authorName" to "Ben",
            "chat" to "500", "chatName" to "Team", "chatType" to "\"group\"", "channel" to "10"))
        val service = Robolectric.buildService(BrasarelPushMessagingService::class.java).create().get()
        // join() waits for the background call to finish, so the notification is posted before the
        // next line reads it.
        thread { service.onMessageReceived(push) }.join() // as Firebase calls it, off the main thread

        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("chat.500", notice.channelId)
        // Reads the MessagingStyle back out of the posted notification. The non-null assertion
        // fails if the notification was not built with that style.
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notice)!!
        assertEquals("Team" to "Lunch at one?", style.conversationTitle.toString() to style.messages.single().text.toString())
        // RouterActivity is started with the tap's saved intent. Idling the main looper for one
        // second lets it handle the intent and start the next activity, whose data is then
        // compared with the chat deep link.
        val router = Robolectric.buildActivity(RouterActivity::class.java, shadowOf(notice.contentIntent).savedIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("nav://app.com/chat/500?backToTab=chats", shadowOf(router).nextStartedActivity.dataString)
    }
}
