/*
 * Callback that reports the held style through onChanged and then hides its owner through
 * setVisible(false).
 */
package io.brasarel.editor.ui.content.blocks.article

import androidx.compose.runtime.MutableState
import io.brasarel.editor.api.Block

internal class TeaserStyleConfirm(
    private val onChanged: (Block.ArticleBlock.TeaserStyle) -> Unit,
    private val style: MutableState<Block.ArticleBlock.TeaserStyle>,
    private val setVisible: (Boolean) -> Unit
) :
    () -> Unit {
    override fun invoke() {
        // The style is read when invoked, so the latest selection is reported.
        onChanged(style.value)
        setVisible(false)
    }
}
