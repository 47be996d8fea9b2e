/*
 * Reads the url of a social block as a plain function value.
 */
package io.brasarel.editor.api

object SocialBlockUrlGetter : (Block.SocialBlock) -> String {
    override operator fun invoke(socialBlock: Block.SocialBlock): String {
        return socialBlock.url
    }
}
