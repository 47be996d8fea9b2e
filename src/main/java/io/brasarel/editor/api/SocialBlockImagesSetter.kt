/*
 * Returns a copy of the block with its whole images list replaced.
 */
package io.brasarel.editor.api

object SocialBlockImagesSetter: (Block.SocialBlock, List<Image>) -> Block.SocialBlock {
    override fun invoke(socialBlock: Block.SocialBlock, value: List<Image>) = socialBlock.copy(images = value)
}
