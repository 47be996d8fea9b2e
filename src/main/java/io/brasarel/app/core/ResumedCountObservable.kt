/*
 * Keeps the foreground flag in step with the started-activity count: a count above zero writes
 * true, and zero or below writes false.
 */
package io.brasarel.app.core

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ResumedCountObservable(
    initialValue: Int,
    val owner: ForegroundCallback
) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        val isResumed = newValue > 0
        owner.resumed = isResumed
    }
}
