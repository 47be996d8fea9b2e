/*
 * Returns a copy of an article block with the teaser set to a non-null image.
 */
package io.brasarel.editor.api

object TeaserSetter : (Block.ArticleBlock, Image) -> Block.ArticleBlock {
  override fun invoke(articleBlock: Block.ArticleBlock, value: Image): Block.ArticleBlock {
    return articleBlock.copy(teaser = value)
  }
}
