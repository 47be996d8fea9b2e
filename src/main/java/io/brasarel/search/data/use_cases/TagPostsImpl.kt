/*
 * Pages a channel's posts for one tag by wrapping the repository's tag query and playback-info
 * lookup as function references in TagPostsDataSource. Each load fetches a batch from an offset,
 * sets the channel id and matching media info on every post, and returns the next offset until an
 * empty batch ends paging.
 */
package io.brasarel.search.data.use_cases

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.search.domain.use_cases.TagPosts

class TagPostsImpl(private val repo: ContentRepository): TagPosts {
    override operator fun invoke(channelId: Long, tagId: Long): PagingSource<Int, PostEntity> {
        return TagPostsDataSource(
            channelId,
            tagId,
            repo::postsByTag,
            repo::getMediaPlaybackInfo,
        )
    }

    class TagPostsDataSource(
        private val channel: Long,
        private val tagId: Long,
        private val load: suspend (Long, Long,Int, Int) -> List<PostEntity>,
        private val getMediaPlaybackInfo: suspend (List<Long>) -> List<MediaPlaybackInfo>,
    ) :
        PagingSource<Int, PostEntity>() {
        /**
         * Refresh always restarts from offset 0, whatever the visible position.
         */
        override fun getRefreshKey(state: PagingState<Int, PostEntity>): Int {
            return 0
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PostEntity> {
            try {
                val offset = params.key ?: 0
                // The fixed 20 goes in the first Int slot; the offset goes in the second.
                val posts = load(channel, tagId, 20, offset)
                val mediaInfoList = getMediaPlaybackInfo.invoke(posts.map { it.post.id })
                // For example, offset 40 with 20 posts gives a next key of 60, while an empty
                // batch gives null and stops appending.
                val nextOffset = if (posts.isEmpty()) null else posts.size + offset
                posts.forEach { it.post.channel = channel }
                // Posts with no playback entry whose mediaId equals the post id get null.
                posts.forEach { post -> post.mediaInfo =  mediaInfoList.firstOrNull { it.mediaId == post.post.id } }
                return LoadResult.Page(
                    data = posts,
                    prevKey = null,
                    nextKey = nextOffset,
                )
            } catch (e: Exception) {
                // The failure is logged and returned as an error result, so Paging reports it
                // instead of crashing.
                Log.e("PostSearchDataSource", "failed to load", e)
                return LoadResult.Error(e)
            }
        }
    }
}
