/*
 * Reports a channel choice as "channel_selected", sending the channel id as a String along with
 * the channel name.
 */
package io.brasarel.app.analytic.events

import android.os.Bundle
import io.brasarel.app.analytic.core.Event
import io.brasarel.sdk.domain.entity.Channel

class SwitchChannelEvent(val channel: Channel) : Event("channel_selected") {
    override fun buildParams(): Bundle = Bundle().apply {
        putString("channel_id", channel.id.toString())
        putString("channel_name", channel.name)
    }
}
