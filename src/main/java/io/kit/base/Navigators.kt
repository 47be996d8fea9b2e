package io.kit.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.koin.core.component.KoinComponent

/** A screen to open; the NavigationHandlers registered in Koin open it. */
interface NavigationTarget

/** Hands the target to the registered NavigationHandlers until one has opened it. */
internal class FragmentNavigatorImpl(private val host: Fragment) : INavigator, KoinComponent {
    override fun navigate(target: NavigationTarget) {
        getKoin().getAll<NavigationHandler>().any { it.navigate(host, target) }
    }
}

internal class ActivityNavigatorImpl(private val host: FragmentActivity) : INavigator, KoinComponent {
    override fun navigate(target: NavigationTarget) {
        getKoin().getAll<NavigationHandler>().any { it.navigate(host, target) }
    }
}
