/*
 * Renders one direct chat row in a lazy list by casting the item at the index to TargetChat and
 * passing its title, selection and edge flags to OptionRow.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.brasarel.editor.domain.models.Target
import io.brasarel.editor.domain.models.TargetChannel
import io.brasarel.editor.domain.models.TargetChat

private class ChatItem(
    private val items: List<*>,
    private val target: Target?,
    private val channel: TargetChannel,
    private val onSelected: (Target) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, it: Int) {
        val item = items[it] as TargetChat
        // Selection needs both id and type to match the target, and isBottom compares against
        // channel.directChats, not items.
        OptionRow(
            title = item.title,
            isSelected = target != null && target.id == item.id && target.type == item.type,
            isAutoChecked = false,
            isTop = it == 0,
            isBottom = it == channel.directChats.lastIndex,
            onSelected = { onSelected(item) }
        )
    }
}
