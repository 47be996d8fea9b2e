/*
 * Describes each bottom-navigation tab: its menu item id, icon, title, a position held as an
 * integer resource id, a factory that builds its fragment, and its toolbar menu with flags for
 * search, notifications and profile-edit search. The companion resolves tabs at runtime: start
 * reads every tab's position through the given Context to pick the first tab, and findById maps a
 * navigation item id back to a tab. Positions are resolved on each call, not stored in the enum.
 */
package io.brasarel.app.v2.presentation.ui.main

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.main.me.profile.ProfileFragment

enum class Tabs(
    val id: Int,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @IntegerRes val position: Int,
    val fragment: () -> Fragment,
    @MenuRes val menu: Int,
    val menuSearchEnabled: Boolean = false,
    val menuNotificationsEnabled: Boolean = false,
    val menuProfileEditSearchEnabled: Boolean = false,
) {
    Feed(
        id = R.id.nav_tab_feed,
        icon = R.drawable.ic_tab_feed,
        title = R.string.label_menu_feed,
        position = R.integer.tab_feed_position,
        fragment = ::FeedTabFactory,
        menu = R.menu.menu_tab_default,
        menuSearchEnabled = true,
        menuNotificationsEnabled = true
    ),
    Stories(
        id = R.id.nav_tab_stories,
        icon = R.drawable.ic_tab_stories,
        title = R.string.label_menu_stories,
        position = R.integer.tab_stories_position,
        fragment = ::StoriesTabFactory,
        menu = R.menu.menu_tab_default,
        menuSearchEnabled = true,
        menuNotificationsEnabled = true
    ),
    Stories2(
        id = R.id.nav_tab_stories2,
        icon = R.drawable.ic_tab_stories,
        title = R.string.label_menu_stories,
        position = R.integer.tab_stories2_position,
        fragment = ::Stories2TabFactory,
        menu = R.menu.menu_tab_default,
        menuSearchEnabled = true,
        menuNotificationsEnabled = true
    ),
    Pinned(
        id = R.id.nav_tab_pinned,
        icon = R.drawable.ic_tab_pinned,
        title = R.string.label_menu_pinned,
        position = R.integer.tab_pinned_position,
        fragment = ::PinnedTabFactory,
        menu = R.menu.menu_tab_default,
        menuSearchEnabled = true,
        menuNotificationsEnabled = true
    ),
    Chats(
        id = R.id.nav_tab_chats,
        icon = R.drawable.ic_tab_chat,
        title = R.string.label_menu_chats,
        position = R.integer.tab_chats_position,
        fragment = ::ChatsTabFactory,
        menu = R.menu.menu_tab_chats,
        menuNotificationsEnabled = true
    ),
    /**
     * Me and Profile share id, icon, title, position resource and menu; only the fragment factory
     * differs, so findById resolves that id to Me, which is declared first.
     */
    Me(
        id = R.id.nav_tab_profile,
        icon = R.drawable.ic_tab_me,
        title = R.string.label_menu_notes,
        position = R.integer.tab_notes_position,
        fragment = ::MeTabFactory,
        menu = R.menu.menu_tab_profile,
        menuNotificationsEnabled = true
    ),
    Profile(
        id = R.id.nav_tab_profile,
        icon = R.drawable.ic_tab_me,
        title = R.string.label_menu_notes,
        position = R.integer.tab_notes_position,
        fragment = { ProfileFragment() },
        menu = R.menu.menu_tab_profile,
        menuNotificationsEnabled = true
    ),
    ;

    companion object {

        /**
         * Returns the tab whose resolved position value is smallest, scanning in declaration
         * order.
         */
        fun start(context: Context): Tabs {
            var start: Tabs? = null
            var position = 0
            values().forEach { tab ->
                if (start == null) {
                    start = tab
                    position = context.resources.getInteger(tab.position)
                } else {
                    val p = context.resources.getInteger(tab.position)
                    // Strict comparison keeps the earlier tab on a tie; with Feed at 2, Stories at
                    // 0 and Stories2 at 0, start returns Stories.
                    if (position > p) {
                        start = tab
                        position = p
                    }
                }
            }
            // The first iteration always sets start, and the enum has entries, so this is non-null
            // here.
            return start!!
        }

        /**
         * Throws NullPointerException when no tab has the id; with duplicate ids, the first tab in
         * declaration order wins.
         */
        fun findById(id: Int) = values().firstOrNull { it.id == id }!!
    }
}
