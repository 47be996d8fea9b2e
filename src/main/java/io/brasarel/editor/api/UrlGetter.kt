/*
 * Reads the url string out of an article block, unchanged.
 */
package io.brasarel.editor.api

object UrlGetter : (Block.ArticleBlock) -> String {
  override fun invoke(articleBlock: Block.ArticleBlock): String {
    return articleBlock.url
  }
}
