/*
 * Returns a copy of the block with quoteSource replaced by the value.
 */
package io.brasarel.editor.api

object QuoteSourceSetter: (Block.SocialBlock, String) -> Block.SocialBlock {
    override fun invoke(socialBlock: Block.SocialBlock, value: String) = socialBlock.copy(quoteSource = value)
}
