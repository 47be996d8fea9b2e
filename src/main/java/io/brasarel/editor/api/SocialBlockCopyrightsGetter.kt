package io.brasarel.editor.api

import kotlin.Pair

/**
 * Returns the stored list as is, in its order, empty lists included.
 */
object SocialBlockCopyrightsGetter: (Block.SocialBlock) -> List<Pair<String,Boolean>> {
    override fun invoke(socialBlock: Block.SocialBlock) = socialBlock.copyrights
}
