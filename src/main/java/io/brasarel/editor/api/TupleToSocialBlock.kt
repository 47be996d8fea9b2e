/*
 * Rebuilds a social block from a ten-element tuple laid out as SocialBlockToTuple produces it.
 */
package io.brasarel.editor.api

import arrow.core.Tuple10
import kotlin.Pair

object TupleToSocialBlock: (Tuple10<String, String, String, String?, String?, String , String, String, List<Image>, List<Pair<String,Boolean>>> ) -> Block.SocialBlock {
    /**
     * Arguments are passed by position, so the tuple order must match the SocialBlock
     * constructor's parameter order, or same-typed String fields get swapped without a compile
     * error.
     */
    override fun invoke(tuple: Tuple10<String, String, String, String?, String?, String, String, String, List<Image>, List<Pair<String, Boolean>>>)
        = Block.SocialBlock(
            tuple.first,
            tuple.second,
            tuple.third,
            tuple.fourth,
            tuple.fifth,
            tuple.sixth,
            tuple.seventh,
            tuple.eighth,
            tuple.ninth,
            tuple.tenth
        )
}
