/*
 * Models one-shot UI messages: a screen-specific event value, or a toast from a string resource or
 * text.
 */
package io.brasarel.base.arch

import androidx.annotation.StringRes

sealed class BaseUIEvent {
    data class Event<T>(
        val value: T
    ) : BaseUIEvent()

    data class ShowToastRes(@StringRes val message: Int) : BaseUIEvent()
    data class ShowToast(val message: String) : BaseUIEvent()
}
