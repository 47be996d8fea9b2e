/*
 * Turns push messages tagged as comments into Android notifications. match accepts a message only
 * when it has a notification payload and data type "comment"; notificationId comes from commentId;
 * process builds a MainActivity Intent, wraps it in an immutable PendingIntent and fills the text
 * from the payload's localization key and arguments instead of its plain body.
 */
package io.brasarel.app.notifications.composers

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import io.brasarel.app.MainActivity
import io.brasarel.app.NotificationUtil
import io.brasarel.app.R
import io.brasarel.sdk.push.NotificationComposer
import io.brasarel.sdk.util.getStringByName

import kotlin.random.Random

class CommentNotificationComposer : NotificationComposer {
    override fun match(rm: RemoteMessage): Boolean {
        Log.d("CommentNC", "match() called with: rm = ${rm.data}")
        return rm.notification != null && rm.data["type"] == "comment"
    }

    override fun notificationId(context: Context, rm: RemoteMessage): Int {
        // A numeric commentId gives a stable id, e.g. "42" yields 42, so messages for one comment
        // share an id; a missing one falls back to a random 0..9999, and a non-numeric one makes
        // toInt throw.
        return rm.data["commentId"]?.toInt() ?: Random.nextInt(10000)
    }

    override fun process(context: Context, rm: RemoteMessage): Notification {
        val intent = rm.toIntent().apply {
            // Clears any flags carried over from the converted message Intent.
            flags = 0
            component = ComponentName(context, MainActivity::class.java)
            // A fresh timestamp action makes each Intent differ under Intent.filterEquals, so
            // getActivity with request code 0 and no update flag does not return an earlier
            // PendingIntent still holding older extras.
            action = System.currentTimeMillis().toString()
        }
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder = NotificationCompat.Builder(
            context,
            context.getString(R.string.default_notification_channel_id)
        )
            .setContentTitle(rm.notification?.title)
            .setContentText(
                context.getStringByName(
                    rm.notification?.bodyLocalizationKey ?: "",
                    rm.notification?.bodyLocalizationArgs ?: arrayOf()
                )
            )
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    context.getStringByName(
                        rm.notification?.bodyLocalizationKey ?: "",
                        rm.notification?.bodyLocalizationArgs ?: arrayOf()
                    )
                )
            )
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.brasarel_message_notification_small)
            .setContentIntent(pendingIntent)

        val soundUri = NotificationUtil.getDefaultSound(context)
        if (soundUri != null) {
            notificationBuilder.setSound(soundUri)
        }
        return notificationBuilder.build()
    }
}
