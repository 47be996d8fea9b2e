/*
 * Sets the channelSelected flag to true; ResetAndDismiss, OnTargetSelected and ConfirmSelection
 * set it back to false.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.runtime.MutableState

internal class MarkChannelSelected(
    private val channelSelected: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        setChannelSelected(channelSelected, true)
    }
}
