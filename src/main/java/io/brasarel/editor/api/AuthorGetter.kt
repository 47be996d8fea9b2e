/*
 * Reads the author string out of an article block, unchanged.
 */
package io.brasarel.editor.api

object AuthorGetter : (Block.ArticleBlock) -> String {
  override fun invoke(articleBlock: Block.ArticleBlock): String {
    return articleBlock.author
  }
}
