/*
 * Tracker whose track does nothing, so every event is dropped.
 */
package io.brasarel.adjust

import android.app.Application

internal class EmptyAdjustTrackerImpl(
    app: Application,
    token: String,
    sandbox: Boolean
) : AdjustTracker {

    override fun track(event: AdjustTracker.Event) = Unit
}
