/*
 * Reports soft keyboard open and close changes for a fragment by comparing the content view's
 * visible frame with its root height. It listens only between resume and pause, passing the new
 * state and visible bottom edge.
 */
package io.brasarel.app.common

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.kit.base.extentions.dpToPx
import java.util.concurrent.atomic.AtomicBoolean

class KeyboardObserver(fragment: Fragment, unit: (Boolean, Int) -> Unit) : LifecycleObserver {

    private val view: View = fragment.requireActivity().findViewById(android.R.id.content)
    /**
     * Hidden height above 100 dp counts as an open keyboard.
     */
    private val keyboardSpace = fragment.requireActivity().dpToPx(100f)
    private val observerListener = KeyboardObserverListener(view, unit)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun subscribe(){
        view.viewTreeObserver.addOnGlobalLayoutListener(observerListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unsubscribe(){
        view.viewTreeObserver.removeOnGlobalLayoutListener(observerListener)
    }

    init {
        fragment.lifecycle.addObserver(this)
    }

    private inner class KeyboardObserverListener(
        private val view: View,
        private val unit: (Boolean, Int) -> Unit,
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        private val rect = Rect()
        private val isOpen = AtomicBoolean(false)

        override fun onGlobalLayout() {
            view.getWindowVisibleDisplayFrame(rect)

            // Example: root height 2000 px and visible bottom 1200 px leave 800 px hidden; above
            // the threshold, so open.
            val open = view.rootView.height - rect.bottom > keyboardSpace

            // Flips only when the state changes, so repeated layouts in the same state make no
            // callback.
            if(isOpen.compareAndSet(open.not(),open)){
                unit(open, rect.bottom)
            }
        }
    }

}
