package io.kit.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities and calls [onForegroundChanged] with true when the first one
 * starts (the app comes to the foreground) and with false when the last one stops.
 */
class AppActivityChecker(private val onForegroundChanged: (Boolean) -> Unit) :
    Application.ActivityLifecycleCallbacks {

    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) onForegroundChanged(true)
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0 && --started == 0) onForegroundChanged(false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
