/*
 * Reads the required, never-null quotePersonHandle string from a social block.
 */
package io.brasarel.editor.api

object QuotePersonHandleGetter: (Block.SocialBlock) -> String {
    override fun invoke(socialBlock: Block.SocialBlock) = socialBlock.quotePersonHandle
}
