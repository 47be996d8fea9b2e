/*
 * Turns a notification-launch Intent into navigation: the extras become a string map, a view event
 * is tracked, and the first receiver whose conforms accepts the map handles it.
 */
package io.brasarel.app.notifications.receivers

import android.content.Intent
import android.util.Log
import androidx.navigation.NavController
import io.kit.base.android.stringMap
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.NotificationView

object NotificationHandler {

    /**
     * Order decides the match, because the first conforming receiver wins; Post and Story also
     * check all of Default's conditions, so Default stays last.
     */
    private val receivers = listOf(
        CommentsNotificationReceiver(),
        PostNotificationReceiver(),
        StoryNotificationReceiver(),
        LinkNotificationReceiver(),
        DefaultNotificationReceiver(),
    )

    fun handle(navigation: NavController, intent: Intent?): Boolean {
        Log.d("NotificationHandler", "handle() called with: navigation = ${navigation}, intent = ${intent}")
        // An Intent that carries a data URI is not treated as a notification.
        if (intent?.data != null) {
            return false
        }
        val args = intent?.extras?.stringMap ?: return false

        Log.d("NotificationHandler", "args>: $args")
        // Goes to nav_main first, so the receiver's destination is pushed on top of it.
        navigation.navigate(R.id.nav_main)
        val channelId = args["channelId"]?.toLongOrNull()
        val notificationId = args["notificationId"]?.toLongOrNull()
        if (notificationId != null) {
            Analytics.trackEvent(NotificationView(notificationId, channelId))
        }

        receivers.forEach {
            if (it.conforms(args)) {
                // The receiver's result is not read; a conforming match alone makes this return
                // true.
                it.handle(navigation, args)
                return true
            }
        }
        return false
    }
}
