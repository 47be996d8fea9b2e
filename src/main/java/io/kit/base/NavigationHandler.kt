/*
 * Declares handlers that try a navigation target from an activity or a fragment, and wraps either
 * host as an INavigator.
 */
package io.kit.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface NavigationHandler {
    fun navigate(host: FragmentActivity, target: NavigationTarget): Boolean
    fun navigate(host: Fragment, target: NavigationTarget): Boolean
}

fun Fragment.navigator(): INavigator {
    return FragmentNavigatorImpl(this)
}

fun FragmentActivity.navigator(): INavigator {
    return ActivityNavigatorImpl(this)
}
