package io.brasarel.app.v2.presentation.ui.main

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import io.brasarel.app.R as AppResources
import io.brasarel.app.v2.presentation.ui.main.me.profile.ProfileFragment

/**
 * position holds an integer resource id, not the position itself; read the value through
 * Resources.getInteger, as start() does.
 */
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
        id = AppResources.id.nav_tab_feed,
        icon = AppResources.drawable.ic_tab_feed,
        title = AppResources.string.label_menu_feed,
        position = AppResources.integer.tab_feed_position,
        fragment = ::FeedTabFactory,
        menu = AppResources.menu.menu_tab_default,
        menuSearchEnabled = true,
        menuNotificationsEnabled = true
    ),
    Stories(
        id = AppResources.id.nav_tab_stories,
        icon = AppResources.drawable.ic_tab_stories,
        title = AppResources.string.label_menu_stories,
        position = AppResources.integer.tab_stories_position,
        fragment = ::StoriesTabFactory,
        menu = AppResources.menu.menu_tab_default,
        menuSearchEnabled = true,
        menuNotificationsEnabled = true
    ),
    Stories2(
        id = AppResources.id.nav_tab_stories2,
        icon = AppResources.drawable.ic_tab_stories,
        title = AppResources.string.label_menu_stories,
        position = AppResources.integer.tab_stories2_position,
        fragment = ::Stories2TabFactory,
        menu = AppResources.menu.menu_tab_default,
        menuSearchEnabled = true,
        menuNotificationsEnabled = true
    ),
    Pinned(
        id = AppResources.id.nav_tab_pinned,
        icon = AppResources.drawable.ic_tab_pinned,
        title = AppResources.string.label_menu_pinned,
        position = AppResources.integer.tab_pinned_position,
        fragment = ::PinnedTabFactory,
        menu = AppResources.menu.menu_tab_default,
        menuSearchEnabled = true,
        menuNotificationsEnabled = true
    ),
    Chats(
        id = AppResources.id.nav_tab_chats,
        icon = AppResources.drawable.ic_tab_chat,
        title = AppResources.string.label_menu_chats,
        position = AppResources.integer.tab_chats_position,
        fragment = ::ChatsTabFactory,
        menu = AppResources.menu.menu_tab_chats,
        menuNotificationsEnabled = true
    ),
    /**
     * Me and Profile share the same id and position resources, so lookups by either value reach Me
     * first.
     */
    Me(
        id = AppResources.id.nav_tab_profile,
        icon = AppResources.drawable.ic_tab_me,
        title = AppResources.string.label_menu_notes,
        position = AppResources.integer.tab_notes_position,
        fragment = ::MeTabFactory,
        menu = AppResources.menu.menu_tab_profile,
        menuNotificationsEnabled = true
    ),
    Profile(
        id = AppResources.id.nav_tab_profile,
        icon = AppResources.drawable.ic_tab_me,
        title = AppResources.string.label_menu_notes,
        position = AppResources.integer.tab_notes_position,
        fragment = { ProfileFragment() },
        menu = AppResources.menu.menu_tab_profile,
        menuNotificationsEnabled = true
    ),
    ;

    companion object {

        /**
         * Returns the tab whose position resource holds the smallest value. The comparison is
         * strict, so on a tie the tab declared earlier wins. For example, positions 2, 0, 0 give
         * the second tab.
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
                    if (position > p) {
                        start = tab
                        position = p
                    }
                }
            }
            // The enum always has entries, so start is set on the first pass and the assertion
            // cannot fail.
            return start!!
        }

        /**
         * Throws NullPointerException when no tab has this id. For the id shared by Me and
         * Profile, it always returns Me.
         */
        fun findById(id: Int) = values().firstOrNull { it.id == id }!!
    }
}
