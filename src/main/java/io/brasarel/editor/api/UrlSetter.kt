/*
 * Returns a copy of an article block with only its url replaced.
 */
package io.brasarel.editor.api

object UrlSetter : (Block.ArticleBlock, String) -> Block.ArticleBlock {
  override fun invoke(articleBlock: Block.ArticleBlock, value: String): Block.ArticleBlock {
    return articleBlock.copy(url = value)
  }
}
