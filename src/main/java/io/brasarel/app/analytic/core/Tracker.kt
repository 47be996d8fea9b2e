package io.brasarel.app.analytic.core

import android.app.Application
import io.brasarel.app.analytic.screens.ScreenView

/**
 * One analytics backend. Analytics hands every call to each registered tracker.
 */
abstract class Tracker(val app: Application) {
    abstract fun setActiveChannelId(channelId: Long?)
    abstract fun setUserId(id: Long?)
    abstract fun setUserProperty(name: String, value: String?)
    abstract fun track(event: Event)
    abstract fun track(view: ScreenView)
}
