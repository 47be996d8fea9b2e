package io.brasarel.editor.api

import arrow.core.Either
import arrow.core.left
import arrow.core.right

/**
 * An empty string still counts as set; only null gives Left.
 */
object QuoteCreatedEither: (Block.SocialBlock) -> Either<Block.SocialBlock, String> {
    // Right with the value when set, otherwise Left with the unchanged block
    override fun invoke(socialBlock: Block.SocialBlock) =
        socialBlock.quoteCreated?.let { it.right() } ?: socialBlock.left()
}
