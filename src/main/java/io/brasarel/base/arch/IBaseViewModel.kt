/*
 * Declares what a ViewModel offers its fragment: two LiveData streams of single-use Event
 * wrappers, one for navigation commands and one for UI events, plus the methods that push onto
 * them.
 */
package io.brasarel.base.arch

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

interface IBaseViewModel<E> {
    val navigation: LiveData<Event<NavigationCommand>>
    val events: LiveData<Event<BaseUIEvent>>

    fun postEvent(event: E)
    fun showToast(message: Int)
    fun showToast(message: String)
    fun navigateBack()
    /**
     * Wraps a raw action id and bundle in SampleNavDirections so it takes the same path as any
     * NavDirections; arguments default to an empty Bundle.
     */
    fun navigate(actionId: Int, arguments: Bundle = Bundle(), navOptions: NavOptions? = null) {
        navigate(
            direction = SampleNavDirections(actionId, arguments),
            navOptions = navOptions,
        )
    }
    fun navigate(direction: NavDirections, navOptions: NavOptions? = null)
    fun navigate(direction: NavDeepLinkRequest, navOptions: NavOptions? = null)
    fun openExternalUrl(url: String)


    data class SampleNavDirections(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections
}
