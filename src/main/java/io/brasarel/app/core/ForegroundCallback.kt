/*
 * Tracks whether any activity of the app is started by counting onActivityStarted and
 * onActivityStopped calls, and ForegroundWatcher registers it. Each change to the count writes
 * resumed through ResumedCountObservable. A flip of resumed makes ResumedObservable update the
 * background timing in ForegroundWatcher and call checkForegroundState to log the state.
 */
package io.brasarel.app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

import io.kit.base.LOG

class ForegroundCallback : Application.ActivityLifecycleCallbacks {
    /**
     * Starts at 0. Starting A and then B gives 2, and stopping A leaves 1, so resumed stays true.
     */
    private var resumedCount by ResumedCountObservable(0, this)
    internal var resumed by ResumedObservable(false, this)

    internal fun checkForegroundState() {
        if (resumed) {
            LOG.d("ForegroundWatcher", "App is in Foreground,  bg time = ${ForegroundWatcher.timeInBg} ms");
        } else {
            LOG.d("ForegroundWatcher", "App is in Background")
        }
    }

    override fun onActivityStarted(activity: Activity) {
        this.resumedCount += 1
    }

    override fun onActivityStopped(activity: Activity) {
        this.resumedCount -= 1
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
