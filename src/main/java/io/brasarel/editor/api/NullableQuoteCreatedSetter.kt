/*
 * Returns a copy of the block with quoteCreated replaced; passing null clears it.
 */
package io.brasarel.editor.api

object NullableQuoteCreatedSetter: (Block.SocialBlock, String?) -> Block.SocialBlock {
    override fun invoke(socialBlock: Block.SocialBlock, value: String?) = socialBlock.copy(quoteCreated = value)
}
