/*
 * Renders one channel row in a lazy list by casting the item at the index to TargetChannel and
 * passing its title, selection and edge flags to OptionRow.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import io.brasarel.editor.domain.models.TargetChannel

private class ChannelItem(
    private val items: List<*>,
    private val selected: TargetChannel?,
    private val channels: MutableState<List<TargetChannel>>,
    private val onSelected: (TargetChannel) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as TargetChannel
        // A row is selected only when the ids match. isBottom reads channels.value, so with three
        // channels index 2 is the bottom row.
        OptionRow(
            title = item.title,
            isSelected = selected != null && selected.id == item.id,
            isAutoChecked = true,
            isTop = index == 0,
            isBottom = index == channels.value.lastIndex,
            onSelected = { onSelected(item) }
        )
    }
}
