package io.brasarel.editor.api

/**
 * Replaces both pair parts together; copy leaves the input block unchanged.
 */
object TeaserCopyrightSetter : (Block.ArticleBlock, Pair<String, Boolean>) -> Block.ArticleBlock {
  override fun invoke(articleBlock: Block.ArticleBlock, value: Pair<String, Boolean>): Block.ArticleBlock {
    return articleBlock.copy(teaserCopyright = value)
  }
}
