/*
 * A sealed set of click events from message rows. A long press carries the view, message id,
 * direction and press coordinates, and a short click carries a user id.
 */
package io.brasarel.messaging.ui.adapter.events

import android.view.View

sealed class ClickEvent {

    class LongClick(
            val view: View,
            val messageId: Long,
            val outgoing: Boolean,
            val positionX: Int,
            val positionY: Int,
    ) : ClickEvent()

    sealed class ShortClickEvent : ClickEvent() {
        class OnUserClick(val userId: Long) : ShortClickEvent()
    }
}
