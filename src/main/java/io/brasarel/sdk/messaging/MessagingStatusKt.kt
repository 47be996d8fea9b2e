/*
 * Maps each connection state to a display label, turning Connecting progress into a percentage.
 */
@file:JvmName("MessagingStatusKt")

package io.brasarel.sdk.messaging

val MessagingStatus.title: String
    get() =
        when (this) {
            MessagingStatus.Connected -> "Connected"
            is MessagingStatus.Connecting ->
                if (total >= 0 && synced >= 0) {
                    // The percentage is capped at 98 until synced equals total, then shows 99: 50
                    // of 200 gives "Loading 25 %", and 199 of 200 gives 99.5, capped to "Loading
                    // 98 %".
                    if (total > 0 && total == synced) "Loading 99 %"
                    else "Loading ${((synced.toFloat() / total) * 100).coerceAtMost(98f).toInt()} %"
                } else {
                    "Connecting"
                }

            MessagingStatus.Disconnected -> "Disconnected"
            MessagingStatus.MessagingFailing -> "MessagingFailing"
            MessagingStatus.NetworkFailing -> "NetworkFailing"
            MessagingStatus.ReConnecting -> "ReConnecting"
        }
