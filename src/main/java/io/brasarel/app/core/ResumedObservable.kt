/*
 * Reacts to the foreground flag. On a switch to background it records the time and clears
 * timeInBg, on a switch back it stores the elapsed milliseconds, and on either switch it logs the
 * state.
 */
package io.brasarel.app.core

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ResumedObservable(
    initialValue: Boolean,
    val owner: ForegroundCallback
) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        val resumed = newValue
        val oldResumed = oldValue

        // afterChange runs on every write, including true written again when the count goes from 1
        // to 2, so writes that don't change the value are ignored.
        if (oldResumed != resumed && !resumed) {
            ForegroundWatcher.apply {
                enterBgTime = System.currentTimeMillis();
                timeInBg = 0;
            }
        }

        if (oldResumed != resumed && resumed) {
            ForegroundWatcher.timeInBg = System.currentTimeMillis() - ForegroundWatcher.enterBgTime;
        }

        if (oldResumed != resumed) {
            owner.checkForegroundState()
        }
    }
}
