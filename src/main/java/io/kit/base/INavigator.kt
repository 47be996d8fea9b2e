/*
 * Interface through which callers request navigation to a given target.
 */
package io.kit.base

interface INavigator {
    fun navigate(target: NavigationTarget)
}
