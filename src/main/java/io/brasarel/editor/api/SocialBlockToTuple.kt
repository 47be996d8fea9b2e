/*
 * Flattens a social block into a ten-element tuple in a fixed field order, and TupleToSocialBlock
 * reads the same positions back.
 */
package io.brasarel.editor.api

import arrow.core.Tuple10
import kotlin.Pair

/**
 * Slots four and five are nullable because quotePersonImage and quoteCreated may be absent.
 */
object SocialBlockToTuple: (Block.SocialBlock) -> Tuple10<String, String, String, String?, String?, String, String, String, List<Image>, List<Pair<String,Boolean>>> {
    override fun invoke(socialBlock: Block.SocialBlock) = Tuple10(
        socialBlock.url,
        socialBlock.quotePerson,
        socialBlock.quotePersonHandle,
        socialBlock.quotePersonImage,
        socialBlock.quoteCreated,
        socialBlock.quoteSource,
        socialBlock.comment,
        socialBlock.text,
        socialBlock.images,
        socialBlock.copyrights
    )
}
