/*
 * Reports the end of a session as "session_end", with the channel id and session duration stored
 * as Long values.
 */
package io.brasarel.app.analytic.events.content

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class SessionEnd(
    val channelId: Long,
    val duration: Long,
) : Event("session_end") {
    override fun buildParams(): Bundle = bundleOf(
        "channel_id" to channelId,
        "duration" to duration
    )
}
