/*
 * Describes four toolbar menu entries as string and drawable resource ids paired with Compose
 * state for an enabled flag and a badge count, so any composable reading those states recomposes
 * when a caller changes them.
 */
package io.brasarel.app.new_design.main.demo.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import io.brasarel.app.R

class MainToolbarMenuState {
    val search = Item(
        title = R.string.main_toolbar_menu_search,
        icon = R.drawable.ic_toolbar_search
    )
    val notes = Item(
        title = R.string.main_toolbar_menu_notifications,
        icon = R.drawable.ic_toolbar_notifications,
        badge = mutableIntStateOf(0)
    )
    /** Chats, with a badge counting chat messages received since the screen was shown. */
    val chats = Item(
        title = R.string.label_menu_chats,
        icon = R.drawable.ic_tab_chat,
        badge = mutableIntStateOf(0)
    )
    val edit = Item(
        title = R.string.main_toolbar_menu_profile_edit,
        icon = R.drawable.ic_toolbar_edit
    )

    /**
     * Default arguments are evaluated on each construction, so every Item gets its own state
     * objects, and updating one entry's badge leaves the other entries unchanged.
     */
    data class Item(
        val title: Int,
        val icon: Int,
        val enabled: MutableState<Boolean> = mutableStateOf(true),
        val badge: MutableState<Int> = mutableIntStateOf(0)
    )
}
