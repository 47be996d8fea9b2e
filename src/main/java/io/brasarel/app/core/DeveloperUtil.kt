/*
 * Logs every activity lifecycle event of the app at debug level under the "DeveloperUtil" tag.
 * setup registers the single activityListener object with the Application, and from then on
 * Android calls it for every activity's create, start, resume, pause, stop, save and destroy. The
 * injected FirebaseRepository and the enabled flag are held here but not read by any method in
 * this object.
 */
package io.brasarel.app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object DeveloperUtil : KoinComponent {
    val enabled = false;
    val TAG = "DeveloperUtil";

    /**
     * Koin's inject is lazy, so the repository is looked up only on first access, not when this
     * object is created.
     */
    private val firebase by inject<FirebaseRepository>();


    fun setup(app: Application) {
        listenActivityChanges(app);
    }

    val activityListener = object: Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Log.d(TAG, "onActivityPaused() called with: activity = $activity");
        }

        override fun onActivityResumed(activity: Activity) {
            Log.d(TAG, "onActivityResumed() called with: activity = $activity");
        }

        override fun onActivityStarted(activity: Activity) {
            Log.d(TAG, "onActivityStarted() called with: activity = $activity");
        }

        override fun onActivityDestroyed(activity: Activity) {
            Log.d(TAG, "onActivityDestroyed() called with: activity = $activity");
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            Log.d(TAG, "onActivitySaveInstanceState() called with: activity = $activity, outState = $outState");
        }

        override fun onActivityStopped(activity: Activity) {
            Log.d(TAG, "onActivityStopped() called with: activity = $activity");
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Log.d(TAG, "onActivityCreated() called with: activity = $activity");
        }
    }

    /**
     * setup calls this, and no method in this object unregisters the listener again.
     */
    fun listenActivityChanges(app: Application) {
        app.registerActivityLifecycleCallbacks(activityListener);
    }
}
