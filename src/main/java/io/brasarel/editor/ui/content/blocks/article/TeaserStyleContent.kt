/*
 * Composable column content that shows the current style and writes each new selection back into
 * the given MutableState.
 */
package io.brasarel.editor.ui.content.blocks.article

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import io.brasarel.editor.api.Block

internal class TeaserStyleContent(
    private val style: MutableState<Block.ArticleBlock.TeaserStyle>
) : @Composable (ColumnScope.() -> Unit) {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // remember keeps one setter lambda across recompositions, and reading style.value
        // recomposes this when the style changes.
        Content(style.value, remember<(Block.ArticleBlock.TeaserStyle) -> Unit> { { style.value = it } })
    }
}
