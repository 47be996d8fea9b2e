/*
 * Two-step back action: a set channelSelected flag is cleared first, and only a later call that
 * finds it clear runs dismiss.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.runtime.MutableState

internal class DismissUnlessSelected(
    private val dismiss: () -> Unit,
    private val channelSelected: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (isChannelSelected(channelSelected)) {
            setChannelSelected(channelSelected, false)
        } else {
            dismiss()
        }
    }
}
