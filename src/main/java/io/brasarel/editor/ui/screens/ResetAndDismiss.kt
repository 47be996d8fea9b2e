/*
 * Dismisses without selecting, then resets the selection state to -1L and false, the same reset
 * ConfirmSelection and OnTargetSelected do after a choice.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.runtime.MutableState

internal class ResetAndDismiss(
    private val dismiss: () -> Unit,
    private val selectedChannelId: MutableState<Long>,
    private val channelSelected: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        dismiss()
        setSelectedChannelId(selectedChannelId, -1L)
        setChannelSelected(channelSelected, false)
    }
}
