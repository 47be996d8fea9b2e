/*
 * Returns a copy of the block with quotePerson replaced by the value.
 */
package io.brasarel.editor.api

object QuotePersonSetter: (Block.SocialBlock, String) -> Block.SocialBlock {
    override fun invoke(socialBlock: Block.SocialBlock, value: String) = socialBlock.copy(quotePerson = value)
}
