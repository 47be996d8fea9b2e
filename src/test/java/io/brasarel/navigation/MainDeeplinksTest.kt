/*
 * Inflates the main navigation graph with minimal navigators and checks that four deep links match
 * their destinations. NavInflater needs a navigator for every destination tag the XML uses. So
 * Plain is registered under fragment, dialog, activity and web, next to the real NavGraphNavigator
 * that builds nested graphs. The test then looks up the nested nav_main graph and asks each
 * destination whether it accepts the given Deeplinks value.
 */
package io.brasarel.navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import io.brasarel.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main screen's links (search, notifications, edit profile, settings) reach their graph destinations. */
@RunWith(RobolectricTestRunner::class)
class MainDeeplinksTest {

    /** Stands for the fragment/dialog/activity/web navigators: the graph only needs their destinations. */
    private class Plain(val kind: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(kind)
        /**
         * Returning null reports that no navigation took place; the test never navigates.
         */
        override fun navigate(destination: NavDestination, args: android.os.Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = null
        override fun popBackStack() = true
    }

    @Test
    fun linksMatchTheirDestinations() {
        val provider = NavigatorProvider()
        // The graph navigator takes the provider so it can resolve the navigators of a nested
        // graph's children.
        provider.addNavigator(NavGraphNavigator(provider))
        listOf("fragment", "dialog", "activity", "web").forEach { provider.addNavigator(it, Plain(it)) }
        val graph = NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(R.navigation.nav_main)
        // The inflated root holds nav_main as a nested graph; the cast fails if that id is a plain
        // destination.
        val main = graph.findNode(R.id.nav_main) as NavGraph

        assertTrue(main.findNode(R.id.search)!!.hasDeepLink(Deeplinks.OpenSearch(7L)))
        assertTrue(main.findNode(R.id.fragment_notifications)!!.hasDeepLink(Deeplinks.OpenNotifications()))
        assertTrue(main.findNode(R.id.profile_edit)!!.hasDeepLink(Deeplinks.OpenEditProfile()))
        assertTrue(main.findNode(R.id.settings)!!.hasDeepLink(Deeplinks.OpenSettings()))
    }
}
