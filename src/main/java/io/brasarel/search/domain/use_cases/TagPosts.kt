/*
 * Declares a single-method contract that returns a paging source of a channel's posts for one tag
 * id.
 */
package io.brasarel.search.domain.use_cases

import androidx.paging.PagingSource

import io.brasarel.sdk.data.db.dto.PostEntity

fun interface TagPosts {
    operator fun invoke(channelId: Long, tagId: Long): PagingSource<Int, PostEntity>
}
