/*
 * Adapts toPostSection to a two-argument function that takes the index first, passing the post
 * first and the index second.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.dto.PostEntity

object PostSectionMapping : Function2<Int, PostEntity, FeedSectionDto> {
    override fun invoke(i: Int, p: PostEntity) = toPostSection(p, i)
}
