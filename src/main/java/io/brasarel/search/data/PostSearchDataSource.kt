/*
 * Pages search results for one channel 20 at a time with an offset key, then attaches media
 * playback info from a second lookup. The key counts items already skipped. A refresh restarts at
 * zero.
 */
package io.brasarel.search.data

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo

class PostSearchDataSource(
    private val channel: Long,
    private val query: String,
    private val load: suspend (channelId: Long, query: String, limit: Int, skip: Int) -> List<PostEntity>,
    private val getMediaPlaybackInfo: suspend (List<Long>) -> List<MediaPlaybackInfo>,
) : PagingSource<Int, PostEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PostEntity> {
        return try {
            if (query.isBlank()) {
                // A blank query yields an empty final page without calling load.
                return LoadResult.Page(listOf(), null, null)
            }
            val skip = params.key ?: 0
            val posts = load(channel, query, 20, skip)
            val mediaIds = posts.map { it.post.id }
            val infos = getMediaPlaybackInfo(mediaIds)
            // Paging stops only on an empty page, so a short last page costs one extra request.
            // For example, skip 40 with 20 posts gives next key 60.
            val nextKey = if (posts.isEmpty()) {
                null
            } else {
                skip + posts.size
            }
            // set each post's channel
            posts.forEach { it.post.channel = channel }
            // Matches info to posts by post id, and a post with no match gets null.
            posts.forEach { it.mediaInfo = infos.firstOrNull { info -> info.mediaId == it.post.id } }
            LoadResult.Page(data = posts, prevKey = null, nextKey = nextKey)
        } catch (e: Exception) {
            Log.e(TAG, "failed to load", e)
            LoadResult.Error(e)
        }
    }


    override fun getRefreshKey(state: PagingState<Int, PostEntity>): Int? {
        return 0
    }

    private companion object {
        private const val TAG = "PostSearchDataSource"
    }
}
