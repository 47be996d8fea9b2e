/*
 * Returns a copy of the block with comment replaced by the value.
 */
package io.brasarel.editor.api

object SocialBlockCommentSetter: (Block.SocialBlock, String) -> Block.SocialBlock {
    override fun invoke(socialBlock: Block.SocialBlock, value: String) = socialBlock.copy(comment = value)
}
