/*
 * Reads the teaser style value out of an article block.
 */
package io.brasarel.editor.api

object TeaserStyleGetter : (Block.ArticleBlock) -> Block.ArticleBlock.TeaserStyle {
  override fun invoke(articleBlock: Block.ArticleBlock): Block.ArticleBlock.TeaserStyle {
    return articleBlock.teaserStyle
  }
}
