/*
 * No-argument callback that asks the fragment's view model to log out.
 */
package io.brasarel.app.v2.presentation.ui.main

internal class LogoutAction(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logout()
    }
}
