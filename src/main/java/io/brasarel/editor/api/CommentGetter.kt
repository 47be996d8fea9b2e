/*
 * Reads the comment of an article block as its string and boolean pair.
 */
package io.brasarel.editor.api

object CommentGetter : (Block.ArticleBlock) -> Pair<String, Boolean> {
  override fun invoke(articleBlock: Block.ArticleBlock): Pair<String, Boolean> {
    return articleBlock.comment
  }
}
