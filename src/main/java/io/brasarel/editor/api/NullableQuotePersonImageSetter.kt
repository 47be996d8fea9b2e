/*
 * Returns a copy with quotePersonImage replaced; passing null clears the field.
 */
package io.brasarel.editor.api

object NullableQuotePersonImageSetter: (Block.SocialBlock, String?) -> Block.SocialBlock {
    override fun invoke(socialBlock: Block.SocialBlock, value: String?) = socialBlock.copy(quotePersonImage = value)
}
