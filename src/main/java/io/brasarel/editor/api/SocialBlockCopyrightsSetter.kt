package io.brasarel.editor.api

import kotlin.Pair

/**
 * Replaces the whole list without merging; passing an empty list clears all pairs.
 */
object SocialBlockCopyrightsSetter: (Block.SocialBlock, List<Pair<String,Boolean>>) -> Block.SocialBlock {
    override fun invoke(socialBlock: Block.SocialBlock, value: List<Pair<String,Boolean>>) = socialBlock.copy(copyrights = value)
}
