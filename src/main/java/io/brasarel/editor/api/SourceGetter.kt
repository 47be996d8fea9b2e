/*
 * Reads the source string out of an article block, unchanged.
 */
package io.brasarel.editor.api

object SourceGetter : (Block.ArticleBlock) -> String {
  override fun invoke(articleBlock: Block.ArticleBlock): String {
    return articleBlock.source
  }
}
