/*
 * Writes each request into one of two MutableLiveData fields, wrapped in a fresh Event so
 * observers using observeOnce handle it once. The navigation methods feed the navigation stream,
 * while postEvent and both showToast overloads feed the events stream.
 */
package io.brasarel.base.arch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

class IBaseViewModelImpl<T> : IBaseViewModel<T> {

    private val _navigation = MutableLiveData<Event<NavigationCommand>>()
    /**
     * asLiveData returns the same object typed as LiveData, so callers see only the read-only type
     * while this class keeps writing to _navigation.
     */
    override val navigation: LiveData<Event<NavigationCommand>> = _navigation.asLiveData()

    private val _events = MutableLiveData<Event<BaseUIEvent>>()
    override val events: LiveData<Event<BaseUIEvent>> = _events.asLiveData()

    override fun navigate(direction: NavDirections, navOptions: NavOptions?) {
        // Setting value must happen on the main thread; while no observer is active, a later call
        // replaces an earlier unseen one, since LiveData keeps only its latest value.
        _navigation.value = Event(NavigationCommand.ToDirection(direction, navOptions))
    }

    override fun navigate(direction: NavDeepLinkRequest, navOptions: NavOptions?) {
        _navigation.value = Event(NavigationCommand.ToDeepLink(direction, navOptions))
    }

    override fun openExternalUrl(url: String) {
        _navigation.value = Event(NavigationCommand.ToExternalUrl(url))
    }

    override fun navigateBack() {
        _navigation.value = Event(NavigationCommand.Back)
    }

    override fun postEvent(event: T) {
        // Nesting the caller's value in BaseUIEvent.Event lets the fragment tell it apart from
        // toasts and pass it to handleEvent.
        _events.value = Event(BaseUIEvent.Event(event))
    }

    override fun showToast(message: Int) {
        _events.value = Event(BaseUIEvent.ShowToastRes(message))
    }

    override fun showToast(message: String) {
        _events.value = Event(BaseUIEvent.ShowToast(message))
    }
}
