/*
 * Fills one channel's local feed from the content API for Paging, keyed only by a stored offset.
 * Each page is mapped, given absolute positions and written with its reactions and next key in one
 * Room transaction. A refresh wipes the feed first, and a prepend ends at once.
 */
package io.brasarel.sdk.data.repo.feed

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.FeedLoadKeys
import io.brasarel.sdk.data.repo.MapperUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class FeedRemoteMediator<Value : Any>(
    val channel: Long,
    val api: ContentApi,
    val db: AppDatabase
) : RemoteMediator<Int, Value>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Value>
    ): MediatorResult {

        try {
            val offset = when (loadType) {
                LoadType.REFRESH -> {
                    // Refresh sends no offset to the API, and the position and next-key math treat
                    // it as 0.
                    null
                }
                LoadType.PREPEND -> {
                    // prepending is not supported
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    val key = db.feedDao().getLoadKey()
                    // Without a saved key, append starts at offset 0.
                    key?.offset ?: 0
                }
            }

            val page = api.loadFeed(
                channelId = channel,
                offset = offset,
                limit = state.config.pageSize,
            )

            val posts = page.data
            val count = page.count

            // Posts the mapper turns into null are dropped, so fewer rows than the page holds may
            // be stored.
            val dtos = posts.mapNotNull { MapperUtil.Posts.map(it) }

            // The next offset grows by the page size, not by the rows received: offset 40 with
            // page size 20 stores 60.
            val loadKey = FeedLoadKeys(
                offset = state.config.pageSize + (offset ?: 0),
            )

            Log.d("FeedRemoteMediator", "load: ${posts.size} of $count posts, offset:$offset")

            db.withTransaction {
                withContext(Dispatchers.IO) {
                    val store = db.feedDao()
                    if (loadType == LoadType.REFRESH) {
                        store.clear()
                    }

                    // Positions continue from the offset, so with offset 40 the third mapped post
                    // gets position 42.
                    dtos.forEachIndexed { index, pair ->
                        pair.first.position = index + (offset ?: 0)
                        pair.first.channel = channel
                    }

                    store.savePosts(dtos.map { it.first })

                    store.saveReactions(dtos.map { it.second })
                    store.listPosts(channel, dtos.map { it.first })
                    store.saveLoadKey(loadKey)
                }
            }


            // Paging ends once the next offset reaches the server count, for example a next offset
            // of 60 against a count of 55.
            return MediatorResult.Success(
                endOfPaginationReached = loadKey.offset >= count
            )
        } catch (e: Exception) {
            Log.e("FeedRemoteMediator", "load: error", e)
            return MediatorResult.Error(e)
        }
    }
}
