/*
 * Reads the abstract string out of an article block, unchanged.
 */
package io.brasarel.editor.api

object AbstractGetter : (Block.ArticleBlock) -> String {
  override fun invoke(articleBlock: Block.ArticleBlock): String {
    return articleBlock.abstract
  }
}
