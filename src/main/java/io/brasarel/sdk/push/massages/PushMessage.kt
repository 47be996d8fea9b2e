package io.brasarel.sdk.push.massages

/**
 * Base of every push message that BrasarelNotificationHandler builds from a push's data and hands
 * on to the app's NotificationHandler.
 */
abstract class PushMessage
