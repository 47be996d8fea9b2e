/*
 * Returns a copy with quotePersonHandle replaced, leaving the original block unchanged.
 */
package io.brasarel.editor.api

object QuotePersonHandleSetter: (Block.SocialBlock, String) -> Block.SocialBlock {
    override fun invoke(socialBlock: Block.SocialBlock, value: String) = socialBlock.copy(quotePersonHandle = value)
}
