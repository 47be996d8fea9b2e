/*
 * Closed set of connection states; only Connecting carries data, sync progress as synced out of
 * total, which title turns into a percentage.
 */
package io.brasarel.sdk.messaging

sealed class MessagingStatus {
    object Connected :
        MessagingStatus()

    data class Connecting(val synced: Int, val total: Int) :
        MessagingStatus()

    object Disconnected :
        MessagingStatus()

    object MessagingFailing :
        MessagingStatus()

    object NetworkFailing :
        MessagingStatus()

    object ReConnecting :
        MessagingStatus()
}
