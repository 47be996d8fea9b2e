/*
 * Returns a copy of the block with quoteCreated set to a non-null value.
 */
package io.brasarel.editor.api

object QuoteCreatedSetter: (Block.SocialBlock, String) -> Block.SocialBlock {
    override fun invoke(socialBlock: Block.SocialBlock, value: String) = socialBlock.copy(quoteCreated = value)
}
