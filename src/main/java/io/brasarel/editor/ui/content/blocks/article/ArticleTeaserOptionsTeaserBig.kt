/*
 * Singleton usable as a no-argument callback; invoking it changes no state.
 */
package io.brasarel.editor.ui.content.blocks.article

internal object ArticleTeaserOptionsTeaserBig : () -> Unit {
    override fun invoke() {
    }

}
