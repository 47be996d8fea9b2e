/*
 * Reads the required, never-null quoteSource string from a social block.
 */
package io.brasarel.editor.api

object QuoteSourceGetter: (Block.SocialBlock) -> String {
    override fun invoke(socialBlock: Block.SocialBlock) = socialBlock.quoteSource
}
