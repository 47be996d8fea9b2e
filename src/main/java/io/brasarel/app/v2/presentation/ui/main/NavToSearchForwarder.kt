/*
 * No-argument callback that forwards every call to the fragment's search navigation.
 */
package io.brasarel.app.v2.presentation.ui.main

internal class NavToSearchForwarder(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navToSearch()
    }
}
