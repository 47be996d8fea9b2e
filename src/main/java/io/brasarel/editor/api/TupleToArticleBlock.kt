/*
 * Builds an article block from a nine-element tuple in the order ArticleBlockToTuple produces.
 */
package io.brasarel.editor.api

import arrow.core.Tuple9

object TupleToArticleBlock : (Tuple9<Pair<String, Boolean>, String, String, String, String, Image?, Pair<String, Boolean>, Block.ArticleBlock.TeaserStyle, String>) -> Block.ArticleBlock {
  override fun invoke(tuple: Tuple9<Pair<String, Boolean>, String, String, String, String, Image?, Pair<String, Boolean>, Block.ArticleBlock.TeaserStyle, String>): Block.ArticleBlock {
    return with(tuple) {
      // The arguments are positional, so the nth element fills the constructor's nth parameter.
      // Five slots are String, so swapping two of them would still compile.
      Block.ArticleBlock(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth)
    }
  }
}
