/*
 * Reads the teaser image, which may be null, with no check.
 */
package io.brasarel.editor.api

object NullableTeaserGetter : (Block.ArticleBlock) -> Image? {
  override fun invoke(articleBlock: Block.ArticleBlock): Image? {
    return articleBlock.teaser
  }
}
