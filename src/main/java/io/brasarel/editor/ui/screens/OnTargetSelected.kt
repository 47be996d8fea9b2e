/*
 * Passes the picked target and the fixed channel to onSelected, then dismisses and resets the
 * selection state.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.runtime.MutableState

import io.brasarel.editor.domain.models.Target
import io.brasarel.editor.domain.models.TargetChannel

internal class OnTargetSelected(
    private val onSelected: (TargetChannel, Target) -> Unit,
    private val channel: TargetChannel,
    private val dismiss: () -> Unit,
    private val selectedChannelId: MutableState<Long>,
    private val channelSelected: MutableState<Boolean>
) : (Target) -> Unit {

    override fun invoke(it: Target) {
        // Unlike ConfirmSelection, this never compares the target's channelId with channel.id, and
        // it runs before dismiss and the reset.
        onSelected(channel, it)
        dismiss()
        setSelectedChannelId(selectedChannelId, -1L)
        setChannelSelected(channelSelected, false)
    }
}
