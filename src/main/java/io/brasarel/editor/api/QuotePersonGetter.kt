/*
 * Reads the required, never-null quotePerson string from a social block.
 */
package io.brasarel.editor.api

object QuotePersonGetter: (Block.SocialBlock) -> String {
    override fun invoke(socialBlock: Block.SocialBlock) = socialBlock.quotePerson
}
