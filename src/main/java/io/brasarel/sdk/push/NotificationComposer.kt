/*
 * Contract for building a Notification from a RemoteMessage that match accepts, with its id chosen
 * by notificationId.
 */
package io.brasarel.sdk.push

import android.app.Notification
import android.content.Context

import com.google.firebase.messaging.RemoteMessage

internal interface NotificationComposer {

    fun match(rm: RemoteMessage): Boolean

    fun notificationId(context: Context, rm: RemoteMessage): Int

    fun process(context: Context, rm: RemoteMessage): Notification
}
