/*
 * Returns a copy of an article block with only its teaser style replaced, while the original block
 * keeps its old style.
 */
package io.brasarel.editor.api

object TeaserStyleSetter : (Block.ArticleBlock, Block.ArticleBlock.TeaserStyle) -> Block.ArticleBlock {
  override fun invoke(articleBlock: Block.ArticleBlock, value: Block.ArticleBlock.TeaserStyle): Block.ArticleBlock {
    return articleBlock.copy(teaserStyle = value)
  }
}
