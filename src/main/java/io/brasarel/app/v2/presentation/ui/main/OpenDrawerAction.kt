/*
 * No-argument callback that opens the drawer held in the fragment's view binding.
 */
package io.brasarel.app.v2.presentation.ui.main

internal class OpenDrawerAction(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.drawer.open()
    }
}
