/*
 * Sends "channel_selected" like SwitchChannelEvent, but stores channel_id as a Long rather than a
 * String.
 */
package io.brasarel.app.analytic.events.content

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class ChannelView(
    val channelId: Long,
) : Event("channel_selected") {
    override fun buildParams(): Bundle = bundleOf("channel_id" to channelId)
}
