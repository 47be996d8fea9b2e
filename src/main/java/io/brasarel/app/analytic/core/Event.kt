package io.brasarel.app.analytic.core

import android.os.Bundle
import io.kit.base.android.map
import io.brasarel.app.analytic.Analytics
import io.kit.base.LOG
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.pretty

abstract class Event(
    val event: String
) {
    abstract fun buildParams(): Bundle

    /**
     * Null, zero or negative ids fall back to Brasarel.activeChannel; either way the result is a
     * string.
     */
    fun channelId(id: Long?): String = when {
        id != null && id > 0 -> id
        else -> Brasarel.activeChannel
    }.toString()

    fun log() {
        LOG.d("Analytic", "event: $event${buildParams().map.pretty()}")
    }

    fun send() {
        Analytics.trackEvent(this)
    }
}
