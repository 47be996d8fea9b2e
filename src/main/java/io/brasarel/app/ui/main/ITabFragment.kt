package io.brasarel.app.ui.main

/**
 * A fragment shown as a bottom-navigation tab; told when its tab is tapped again.
 */
interface ITabFragment {
    fun onReselected()
}
