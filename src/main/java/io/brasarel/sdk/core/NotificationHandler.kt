package io.brasarel.sdk.core

import io.brasarel.sdk.push.massages.PushMessage

/**
 * Interface for handling push notifications.
 */
interface NotificationHandler {
    /**
     * Called when a notification is received.
     *
     * @param message The received push message
     */
    fun onNotificationReceived(message: PushMessage)
}
