package io.brasarel.editor.api

object TeaserCopyrightGetter : (Block.ArticleBlock) -> Pair<String, Boolean> {
  override fun invoke(articleBlock: Block.ArticleBlock): Pair<String, Boolean> {
    return articleBlock.teaserCopyright
  }
}
