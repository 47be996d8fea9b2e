/*
 * Gives the teaser image on the right when one is set, and the whole unchanged article block on
 * the left when the teaser is null.
 */
package io.brasarel.editor.api

import arrow.core.Either
import arrow.core.left
import arrow.core.right

object TeaserGetter : (Block.ArticleBlock) -> Either<Block.ArticleBlock, Image> {
  /**
   * Binding the teaser in the when subject lets the else branch use it as a non-null Image.
   */
  override fun invoke(articleBlock: Block.ArticleBlock): Either<Block.ArticleBlock, Image> = when (val teaser = articleBlock.teaser) {
    null -> articleBlock.left()
    else -> teaser.right()
  }
}
