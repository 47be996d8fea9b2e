/*
 * Stores the clicked channel's id in selectedChannelId and sets channelSelected to true;
 * ResetAndDismiss and OnTargetSelected later reset them to -1L and false.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.runtime.MutableState

import io.brasarel.editor.domain.models.TargetChannel

internal class OnChannelClick(
    private val selectedChannelId: MutableState<Long>,
    private val channelSelected: MutableState<Boolean>
) : (TargetChannel) -> Unit {

    override fun invoke(it: TargetChannel) {
        setSelectedChannelId(selectedChannelId, it.id)
        setChannelSelected(channelSelected, true)
    }
}
