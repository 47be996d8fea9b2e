/*
 * Returns a copy with the teaser replaced, and a null argument clears it, whereas TeaserSetter
 * accepts only a non-null image.
 */
package io.brasarel.editor.api

object NullableTeaserSetter : (Block.ArticleBlock, Image?) -> Block.ArticleBlock {
  override fun invoke(articleBlock: Block.ArticleBlock, image: Image?): Block.ArticleBlock {
    return articleBlock.copy(teaser = image)
  }
}
