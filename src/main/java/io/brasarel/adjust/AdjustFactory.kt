package io.brasarel.adjust

import android.app.Application

object AdjustFactory {

    /**
     * Creates an instance of [AdjustTracker] for the provided params.
     */
    fun create(
        app: Application,
        token: String,
        sandbox: Boolean
    ): AdjustTracker {
        // Always returns the no-op tracker, whatever token or sandbox is passed.
        return EmptyAdjustTrackerImpl(app, token, sandbox)
    }
}
