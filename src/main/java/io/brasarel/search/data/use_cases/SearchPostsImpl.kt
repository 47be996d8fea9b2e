/*
 * Implements post search by creating a PostSearchDataSource that gets the channel, the term and
 * the repository's search and playback-info lookups as function references.
 */
package io.brasarel.search.data.use_cases

import androidx.paging.PagingSource
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.search.data.PostSearchDataSource
import io.brasarel.search.domain.use_cases.SearchPosts

class SearchPostsImpl(private val repo: ContentRepository): SearchPosts {

    /**
     * A fresh source on every call matters because Paging needs a new PagingSource after each
     * invalidation.
     */
    override operator fun invoke(channelId: Long, term: String, offset: Int): PagingSource<Int, PostEntity> {
        return PostSearchDataSource(
            channelId,
            term,
            repo::searchPosts,
            repo::getMediaPlaybackInfo,
        )
    }
}
