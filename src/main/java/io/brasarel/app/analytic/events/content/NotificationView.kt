/*
 * Reports opening a push notification as "push_open"; the channel id may be null, in which case
 * bundleOf stores a null value under channel_id.
 */
package io.brasarel.app.analytic.events.content

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class NotificationView(
    /** notification.id */
    val notificationId: Long,
    val channelId: Long?,
) : Event("push_open") {
    override fun buildParams(): Bundle = bundleOf(
        "notification_id" to notificationId,
        "channel_id" to channelId
    )
}
