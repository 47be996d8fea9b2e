/*
 * Measures how long the app stays in the foreground and sends a SessionEnd event when it leaves.
 * The first resume records startTime, and each pause schedules sessionEnd for 5 s later. A resume
 * before that cancels it, so moving between activities keeps one session. Example: resume at 0 ms
 * and pause at 60000 ms with no further resume; sessionEnd runs at about 65000 ms and reports
 * (65000 - 0 - 5000) / 1000 = 60 seconds.
 */
package io.brasarel.app.analytic

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import io.brasarel.app.analytic.events.content.SessionEnd
import io.brasarel.sdk.Brasarel

class SessionTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Bound to the creating thread's looper; the !! throws if that thread has no Looper.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private var count = 0
    private var startTime: Long? = null

    // Runs 5 s after the last pause; the length excludes that delay and is in seconds
    private val sessionEnd = Runnable {
        // startTime is copied to a local so the null check and the arithmetic use one value.
        val st = startTime
        if (st != null) {
            // Cleared first, so the next resume starts a new session.
            startTime = null
            val length = (System.currentTimeMillis() - st - 5000) / 1000

            Analytics.trackEvent(SessionEnd(Brasarel.activeChannel, length))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // A session already running keeps its original start time.
        if (startTime == null) {
            startTime = System.currentTimeMillis()
        }
        count += 1

        // Cancels every pending end, so a quick pause and resume do not split the session.
        handler.removeCallbacks(sessionEnd)
    }

    override fun onActivityPaused(activity: Activity) {
        count -= 1

        // postDelayed does not drop earlier posts, so several pauses queue several runs. The first
        // run clears startTime, and later runs find it null and send nothing.
        handler.postDelayed(sessionEnd, 5000)
    }
}
