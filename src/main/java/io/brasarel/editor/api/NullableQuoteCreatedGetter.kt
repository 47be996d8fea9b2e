/*
 * Reads the optional quoteCreated field of a social block, which may be null.
 */
package io.brasarel.editor.api

object NullableQuoteCreatedGetter: (Block.SocialBlock) -> String? {
    override fun invoke(socialBlock: Block.SocialBlock) = socialBlock.quoteCreated
}
