/*
 * Suspending collector that hands each received popup state to the fragment's popup handler.
 */
package io.brasarel.app.v2.presentation.ui.main

internal class PopupStateObserver(
    private val fragment: MainFragment
) : suspend (MainFragmentState.Popup) -> Unit {
    override suspend fun invoke(popup: MainFragmentState.Popup) {
        fragment.onPopupStateReceived(popup)
    }
}
