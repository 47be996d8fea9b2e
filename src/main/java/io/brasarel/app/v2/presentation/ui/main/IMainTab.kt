package io.brasarel.app.v2.presentation.ui.main

/**
 * A bottom-tab screen of MainFragment that reacts when its tab is tapped again (e.g. scrolls its
 * list back to the top).
 */
interface IMainTab {
    fun onReselected()
}
