/*
 * Displays an incoming Firebase RemoteMessage by handing it to the first composer in list order
 * whose match accepts it. That composer supplies both the notification id and the built
 * notification, which are posted through a NotificationManager fetched lazily on first use. A
 * message that no composer matches is ignored.
 */
package io.brasarel.app.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import io.brasarel.app.notifications.composers.CommentNotificationComposer
import io.brasarel.app.notifications.composers.LinkNotificationComposer
import io.brasarel.app.notifications.composers.PostNotificationComposer
import io.brasarel.app.notifications.composers.SimpleNotificationComposer
import io.brasarel.sdk.push.NotificationComposer
import io.brasarel.sdk.push.NotificationFactory

internal class NotificationFactoryImpl(val app: Application) : NotificationFactory {

    private val nm by lazy {
        app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Order matters: when several composers match one message, the earlier one wins.
     */
    private val composers: List<NotificationComposer> = listOf(
        CommentNotificationComposer(),
        SimpleNotificationComposer(),
        LinkNotificationComposer(),
        PostNotificationComposer()
    )



    override fun onReceiveNotification(rm: RemoteMessage) {
        val composer = composers.find { it.match(rm) } ?: return

        val id = composer.notificationId(app, rm)
        val notice = composer.process(app, rm)

        Log.d("NotificationHandler", "display notification :$id")

        // Posting again with an id that is already shown replaces that notification.
        nm.notify(id, notice)

    }

}
