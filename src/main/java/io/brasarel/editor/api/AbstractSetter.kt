/*
 * Returns a copy of an article block with only its abstract replaced, leaving the input block
 * untouched.
 */
package io.brasarel.editor.api

object AbstractSetter : (Block.ArticleBlock, String) -> Block.ArticleBlock {
  override fun invoke(articleBlock: Block.ArticleBlock, value: String): Block.ArticleBlock {
    return articleBlock.copy(abstract = value)
  }
}
