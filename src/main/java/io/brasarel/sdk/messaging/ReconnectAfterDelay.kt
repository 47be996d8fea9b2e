package io.brasarel.sdk.messaging

/**
 * Waits delay milliseconds, then reconnects; if cancelled during the wait, it never reconnects.
 */
internal suspend fun PubnubMessaging.reconnectAfterDelay(delay: Long, channel: Long) {
    kotlinx.coroutines.delay(delay)
    reconnect(channel)
}
