/*
 * Fragment helpers: one casts the hosting activity's application to App, and the others build a
 * Snackbar that is dismissed once the fragment's lifecycle is destroyed.
 */
package io.brasarel.app.v2.utils

import android.view.View

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.material.snackbar.Snackbar

import io.brasarel.app.core.App

/**
 * Throws if the fragment is not attached to an activity, or if the application is not an App.
 */
fun Fragment.requireApplication(): App = requireActivity().application as App

fun Fragment.snack(view: View, @StringRes message: Int, duration: Int): Snackbar
        = snack(view, getString(message), duration)

fun Fragment.snack(view: View, message: String, duration: Int): Snackbar {
    val snackbar = Snackbar.make(view, message, duration)
    val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            snackbar.dismiss()
        }
    }
    // Observes the fragment's own lifecycle, not its view lifecycle; the snackbar is not shown
    // here, so the caller must call show().
    lifecycle.addObserver(observer)
    return snackbar
}
