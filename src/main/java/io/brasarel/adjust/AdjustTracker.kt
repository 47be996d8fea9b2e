/*
 * Tracking contract for events that each carry a fixed token string.
 */
package io.brasarel.adjust

interface AdjustTracker {
    fun track(
        event: Event
    )

    sealed class Event(
        val token: String
    ) {
        class SignUp : Event(token = "ADJUST_SIGN_UP_EVENT_TOKEN")
    }
}
