/*
 * Callback that hides its owner by passing false to the given setVisible.
 */
package io.brasarel.editor.ui.content.blocks.article

internal class TeaserStyleCancel(
    private val setVisible: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        setVisible(false)
    }
}
