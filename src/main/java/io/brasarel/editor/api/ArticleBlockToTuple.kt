package io.brasarel.editor.api

import arrow.core.Tuple9

/**
 * Slot order must match TupleToArticleBlock exactly, since both map fields by position.
 */
object ArticleBlockToTuple : (Block.ArticleBlock) -> Tuple9<Pair<String, Boolean>, String, String, String, String, Image?, Pair<String, Boolean>, Block.ArticleBlock.TeaserStyle, String> {
  override fun invoke(articleBlock: Block.ArticleBlock): Tuple9<Pair<String, Boolean>, String, String, String, String, Image?, Pair<String, Boolean>, Block.ArticleBlock.TeaserStyle, String> {
    return with(articleBlock) {
      // Five String slots share a type, so swapping any two still compiles silently.
      Tuple9(comment, source, title, abstract, author, teaser, teaserCopyright, teaserStyle, url)
    }
  }
}
