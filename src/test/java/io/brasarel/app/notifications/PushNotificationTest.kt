package io.brasarel.app.notifications

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import io.brasarel.app.MainActivity
import io.brasarel.sdk.push.BrasarelPushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push reaches the push service; the app's NotificationFactoryImpl (set by App) posts it, and its tap opens MainActivity with the push data. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun receive(vararg data: Pair<String, String>): List<Notification> {
        val push = RemoteMessage(bundleOf(*data))
        Robolectric.buildService(BrasarelPushMessagingService::class.java).create().get().onMessageReceived(push)
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    }

    @Test
    fun aContentPushBecomesANotificationThatOpensTheApp() {
        val notice = receive("gcm.n.e" to "1", "gcm.n.title" to "New post", "gcm.n.body" to "Read it", "channelId" to "10", "itemType" to "default").single()
        assertEquals("New post", notice.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Read it", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(notice.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("10", tap.getStringExtra("channelId"))
    }

    @Test
    fun aPushWithoutANotificationBlockPostsNothing() {
        assertEquals(0, receive("channelId" to "10", "title" to "New post").size)
    }
}
