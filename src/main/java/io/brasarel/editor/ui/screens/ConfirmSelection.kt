/*
 * Confirms the target held in current for the fixed channel, then dismisses and passes -1L and
 * false to the shared selection state.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import io.brasarel.editor.domain.models.Target
import io.brasarel.editor.domain.models.TargetChannel

internal class ConfirmSelection(
    private val current: State<Pair<TargetChannel?, Target?>?>,
    private val channel: TargetChannel?,
    private val onSelected: (TargetChannel, Target) -> Unit,
    private val dismiss: () -> Unit,
    private val selectedChannelId: MutableState<Long>,
    private val channelSelected: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Does nothing when there is no pair, no target or no channel; the pair's first element is
        // never read.
        current.value?.second?.let {
            if (channel != null) {
                // Target channelId 5 against channel id 7 skips onSelected, yet still dismisses
                // and resets.
                if (it.channelId == channel.id)
                    onSelected(channel, it)
                dismiss()
                setSelectedChannelId(selectedChannelId, -1L)
                setChannelSelected(channelSelected, false)
            }
        }
    }
}
