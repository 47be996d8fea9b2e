/*
 * Reads the list of images attached to a social block.
 */
package io.brasarel.editor.api

object SocialBlockImagesGetter: (Block.SocialBlock) -> List<Image> {
    override fun invoke(socialBlock: Block.SocialBlock) = socialBlock.images
}
