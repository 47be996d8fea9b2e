/*
 * Callback interface for receiving a RemoteMessage notification.
 */
package io.brasarel.sdk.push

import com.google.firebase.messaging.RemoteMessage

interface NotificationFactory {
    fun onReceiveNotification(rm: RemoteMessage)
}
