/*
 * Declares a single-method contract that turns a channel id, search term and offset into a paging
 * source of posts.
 */
package io.brasarel.search.domain.use_cases

import androidx.paging.PagingSource

import io.brasarel.sdk.data.db.dto.PostEntity

fun interface SearchPosts {
    operator fun invoke(
        channelId: Long,
        term: String,
        offset: Int
    ): PagingSource<Int, PostEntity>
}
