/*
 * Connects a bottom navigation bar to a fragment container. Selecting a tab replaces the
 * container's content with a new instance of that tab's fragment, tagged with a fixed name.
 * Reselecting the current tab is ignored, so the fragment on screen stays as it is. A listener on
 * the fragment manager logs the class name of each fragment attached through it.
 */
package io.brasarel.app.v2.presentation.ui.main.io.brasarel.app.ui.main

import android.util.Log
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import io.brasarel.app.R.id
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.app.ui.main.feed.FeedFragment
import io.brasarel.app.ui.main.stories.StoriesFragment
import io.brasarel.app.ui.main.stories2.Stories2Fragment
import io.brasarel.app.ui.pinned.PinnedFragment
import io.brasarel.app.v2.presentation.ui.main.me.MeTabFragment

class BottomNavigationController(
    private val fragmentManager: FragmentManager,
    private val bottomNavigationView: BottomNavigationView
) {
    init {
        // Two separate listener instances are created, but the listener holds no state of its own,
        // so they behave the same as one.
        bottomNavigationView.setOnItemSelectedListener(ItemSelectedListener())
        bottomNavigationView.setOnItemReselectedListener(ItemSelectedListener())
        fragmentManager.addFragmentOnAttachListener { _, fragment ->
            Log.d("BottomNavigation", fragment::class.java.simpleName)
        }
    }

    /**
     * replace removes whatever fragment is in tab_container and adds the new one. The transaction
     * is not added to the back stack, so Back does not return to an earlier tab. commit schedules
     * the change rather than running it at once.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) {
        fragmentManager
            .beginTransaction()
            .replace(id.tab_container, fragment, tag)
            .commit()
    }

    inner class ItemSelectedListener :
        NavigationBarView.OnItemSelectedListener,
        NavigationBarView.OnItemReselectedListener {
        /**
         * A new fragment is built on each selection, so a tab's state is not kept after switching
         * away and back.
         */
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                id.nav_tab_feed -> {
                    replaceFragment(FeedFragment(), "fragment_feed")
                }
                id.nav_tab_stories -> {
                    replaceFragment(StoriesFragment(), "fragment_stories")
                }
                id.nav_tab_stories2 -> {
                    replaceFragment(Stories2Fragment(), "fragment_stories_2")
                }

                id.nav_tab_pinned -> {
                    replaceFragment(PinnedFragment(), "fragment_pinned")
                }
                id.nav_tab_chats -> {
                    replaceFragment(ChatTabsFragment(), "fragment_chats")
                }
                id.nav_tab_profile -> {
                    replaceFragment(MeTabFragment(), "fragment_profile")
                }
            }
            // Returning true marks the item as selected, even for ids not listed above, which
            // leave the container unchanged.
            return true
        }

        // Reselecting the current tab does nothing
        override fun onNavigationItemReselected(item: MenuItem) {
            Unit
        }
    }
}
