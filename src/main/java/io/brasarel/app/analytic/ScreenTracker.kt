/*
 * Reports a screen view each time an activity or fragment whose class carries @ScreenName is
 * resumed. Creating a FragmentActivity registers a fragment callback for that activity, so its
 * fragments are reported as well. An annotated activity and an annotated fragment inside it each
 * send their own view.
 */
package io.brasarel.app.analytic

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.kit.base.android.BaseActivityLifecycleCallbacks
import io.brasarel.app.analytic.core.ScreenName
import io.brasarel.app.analytic.screens.ScreenView

class ScreenTracker : BaseActivityLifecycleCallbacks() {

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        (activity as? FragmentActivity)?.apply {
            // Passing true also covers child fragments nested inside other fragments; each
            // activity gets its own callback instance.
            supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentScreenTracker(), true)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        activity.javaClass.annotation(ScreenName::class.java)?.apply {
            // The annotation's name becomes the reported screen name; the third ScreenView
            // argument is always null here.
            Analytics.trackScreen(ScreenView(activity, name, null))
        }
    }

    companion object {
        const val TAG = "ScreenTracker"
        fun <A : Annotation> Class<*>.annotation(annotationClass: Class<A>): A? = when {
            isAnnotationPresent(annotationClass) -> getAnnotation(annotationClass)
            else -> null
        }
    }

    inner class FragmentScreenTracker : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            fragment.javaClass.annotation(ScreenName::class.java)?.apply {
                // The view is attributed to the fragment's host activity.
                Analytics.trackScreen(ScreenView(fragment.requireActivity(), name, null))
            }
        }
    }
}
