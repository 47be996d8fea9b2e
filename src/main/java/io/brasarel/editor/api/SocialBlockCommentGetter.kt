/*
 * Reads the required, never-null comment string from a social block.
 */
package io.brasarel.editor.api

object SocialBlockCommentGetter: (Block.SocialBlock) -> String {
    override fun invoke(socialBlock: Block.SocialBlock) = socialBlock.comment
}
