/*
 * Adapts toPostSection to an (index, post) function shape, reversing the argument order so it fits
 * indexed mapping calls.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.app.v2.presentation.ui.main.me.profile.toPostSection
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.dto.PostEntity

internal object PostSectionMapper : (Int, PostEntity) -> FeedSectionDto {
    
    override fun invoke(index: Int, post: PostEntity): FeedSectionDto {
        return toPostSection(post, index)
    }
}
