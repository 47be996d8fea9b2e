/*
 * Reads the optional quotePersonImage field of a social block, which may be null.
 */
package io.brasarel.editor.api

object NullableQuotePersonImageGetter: (Block.SocialBlock) -> String? {
    override fun invoke(socialBlock: Block.SocialBlock) = socialBlock.quotePersonImage
}
