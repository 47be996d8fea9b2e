/*
 * Returns a copy of the social block whose text is the given value.
 */
package io.brasarel.editor.api

object SocialBlockTextSetter : (Block.SocialBlock, String) -> Block.SocialBlock {
    override operator fun invoke(socialBlock: Block.SocialBlock, value: String): Block.SocialBlock {
        return socialBlock.copy(text = value)
    }
}
