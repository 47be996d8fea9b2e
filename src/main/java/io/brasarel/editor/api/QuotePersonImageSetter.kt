/*
 * Returns a copy of the block with quotePersonImage set to a non-null value.
 */
package io.brasarel.editor.api

object QuotePersonImageSetter: (Block.SocialBlock, String) -> Block.SocialBlock {
    override fun invoke(socialBlock: Block.SocialBlock, value: String) = socialBlock.copy(quotePersonImage = value)
}
