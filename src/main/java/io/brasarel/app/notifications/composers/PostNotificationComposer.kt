/*
 * Builds notifications for push messages whose data itemType names a content kind listed in TYPES.
 * match needs both a notification payload and a listed itemType, and process turns the message
 * into a MainActivity Intent behind an immutable PendingIntent, showing the payload's title and
 * body in expandable big-text style. A sound is set only when NotificationUtil supplies one.
 */
package io.brasarel.app.notifications.composers

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import io.brasarel.app.MainActivity
import io.brasarel.app.NotificationUtil
import io.brasarel.app.R
import io.brasarel.sdk.push.NotificationComposer

import kotlin.random.Random

class PostNotificationComposer : NotificationComposer {
    override fun match(rm: RemoteMessage): Boolean {
        if (rm.notification == null) return false
        // A missing itemType passes null, which the all-non-null TYPES array never contains, so
        // such messages fall through to false.
        if (TYPES.contains(rm.data["itemType"])) return true
        return false
    }

    override fun notificationId(context: Context, rm: RemoteMessage): Int {
        return Random.nextInt(10000)
    }

    override fun process(context: Context, rm: RemoteMessage): Notification {
        val intent = rm.toIntent().apply {
            // Drops whatever flags came with the converted message Intent before retargeting it.
            flags = 0
            component = ComponentName(context, MainActivity::class.java)
            action = System.currentTimeMillis().toString()
        }
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder = NotificationCompat.Builder(
            context,
            context.getString(R.string.default_notification_channel_id)
        )
            .setContentTitle(rm.notification!!.title)
            .setContentText(rm.notification!!.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(rm.notification!!.body))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.brasarel_message_notification_small)
            .setContentIntent(pendingIntent)
        val soundUri = NotificationUtil.getDefaultSound(context)
        if (soundUri != null) {
            // When no sound URI is available, setSound is skipped and the builder keeps its own
            // default.
            notificationBuilder.setSound(soundUri)
        }
        return notificationBuilder.build()
    }

    companion object {
        /**
         * The itemType values this composer accepts; "url" and "default" are absent, so those
         * messages are not matched here.
         */
        val TYPES = arrayOf("article", "quote", "video", "audio", "image", "editorial", "pdf", "thread")
    }
}
