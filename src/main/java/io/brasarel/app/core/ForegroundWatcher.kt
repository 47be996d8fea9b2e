/*
 * Holds the background timing that ResumedObservable writes, registers the counting callback in
 * init, and reports whether the last stay in the background lasted longer than three minutes.
 */
package io.brasarel.app.core

import android.app.Application

object ForegroundWatcher {
    internal var enterBgTime = Long.MAX_VALUE;
    internal var timeInBg = 0L;
    private val callback = ForegroundCallback()

    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(callback)
    }

    fun isNeedReloadContent(): Boolean {
        // The limit is 180000 ms, and 180000 itself returns false. Because enterBgTime starts at
        // Long.MAX_VALUE, the first switch to foreground stores a negative time, so this returns
        // false.
        return timeInBg > 1000 * 60 * 3;
    }

    fun resetTimeInBg() {
        timeInBg = 0;
    }
}
