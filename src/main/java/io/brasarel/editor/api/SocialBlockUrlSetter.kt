/*
 * Returns a copy of the social block whose url is the given value.
 */
package io.brasarel.editor.api

object SocialBlockUrlSetter : (Block.SocialBlock, String) -> Block.SocialBlock {
    override operator fun invoke(socialBlock: Block.SocialBlock, value: String): Block.SocialBlock {
        return socialBlock.copy(url = value)
    }
}
