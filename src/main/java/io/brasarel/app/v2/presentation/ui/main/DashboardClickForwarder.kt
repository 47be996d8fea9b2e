/*
 * No-argument callback that forwards every call to the fragment's dashboard click handler.
 */
package io.brasarel.app.v2.presentation.ui.main

internal class DashboardClickForwarder(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onDashboardClick()
    }
}
