/*
 * Reads the title string out of an article block, unchanged.
 */
package io.brasarel.editor.api

object TitleGetter : (Block.ArticleBlock) -> String {
  override fun invoke(articleBlock: Block.ArticleBlock): String {
    return articleBlock.title
  }
}
