/*
 * Reads the text of a social block as a plain function value.
 */
package io.brasarel.editor.api

object SocialBlockTextGetter : (Block.SocialBlock) -> String {
    override operator fun invoke(socialBlock: Block.SocialBlock): String {
        return socialBlock.text
    }
}
