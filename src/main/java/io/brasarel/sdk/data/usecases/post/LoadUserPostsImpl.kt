/*
 * Loads one page of a user's posts in a channel from the remote API, caches them in the database
 * and returns them with local media playback info attached. invoke turns the date range, publish
 * status and post types into request parameters. It keeps only post sections that map to a post
 * with reactions and saves those in one transaction. Playback rows are then looked up by post id,
 * and a failed load is logged and returned as the failed Result.
 */
package io.brasarel.sdk.data.usecases.post

import android.util.Log
import androidx.room.withTransaction
import io.brasarel.core.domain.enums.PostPublishStatus
import io.brasarel.core.domain.enums.PostType
import io.brasarel.sdk.data.api.posts.PostsRemote
import io.brasarel.sdk.data.api.posts.beans.ComposedItemBean
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.repo.MapperUtil
import io.brasarel.sdk.domain.usecases.posts.LoadUserPosts
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class LoadUserPostsImpl(
    private val remote: PostsRemote,
    internal val db: AppDatabase,
) : LoadUserPosts {

    /**
     * The getter builds a new formatter on each access, so no SimpleDateFormat instance, which is
     * not thread-safe, is shared between calls.
     */
    private val dateTimeFormat get() = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        Locale.US
    )

    private suspend fun savePosts(data: List<PostEntity>) {
        // Posts and their reactions are written in one transaction, so if either save throws,
        // neither list is committed.
        db.withTransaction {
            val items = data.map { it.post }
            val reactions = data.map { it.reactions }
            db.itemsDao().save(items)
            db.reactionsDao().saveReactions(reactions)
        }
    }

    override suspend operator fun invoke(
        channelId: Long,
        userId: Long,
        offset: Int,
        limit: Int,
        publishStatus: PostPublishStatus?,
        postTypes: List<PostType>,
        dateRange: Pair<Date, Date>?,
    ): Result<List<PostEntity>> {
        // The range's second date becomes the to parameter and its first date the from parameter;
        // a null range leaves both null.
        val min = dateRange?.second?.let { dateTimeFormat.format(it) }
        val max = dateRange?.first?.let { dateTimeFormat.format(it) }
        val types = postTypes.map { it.rawValue }.toTypedArray()
        val mappedPosts = remote.loadUserPosts(
            channelId = channelId,
            userId = userId,
            limit = limit,
            offset = offset,
            to = min,
            from = max,
            filterOnlyUnpublished = publishStatus == PostPublishStatus.Unpublished,
            filterOnlyPublished = publishStatus == PostPublishStatus.Published,
            filterOnlyScheduled = publishStatus == PostPublishStatus.Scheduled,
            filterByCardType = types,
        ).onFailure {
            Log.d("LoadUserPosts", "failed to load posts", it)
        }.map {
            it.data
                .filterNotNull() // filter null sections
                .filterIsInstance<ComposedItemBean.PostSection>() // filter non posts
                .mapNotNull { section -> section.data?.item } // get raw item content
                .mapNotNull { item -> MapperUtil.Posts.map(item) } // map into db payload
                .map { (post, reactions) ->
                    PostEntity(
                        post,
                        reactions,
                        null,
                        null,
                        null,
                    )
                }
        }.onSuccess {
            // This runs only after a successful load; an exception from saving propagates out of
            // invoke instead of becoming a failed Result.
            savePosts(it)
        }

        val playback = mappedPosts.map {
            it.map { post -> post.post.id }
        }.map { posts ->
            db.mediaPlaybackDao().getMediaPlaybackInfoByIds(posts)
        }.getOrElse {
            // Only a failed load falls back to an empty list here, because Result.map does not
            // catch an exception thrown by the DAO query.
            emptyList()
        }

        // merge media playback info into db payload
        mappedPosts.onSuccess {
            // This mutates the entities held in the Result, so the returned list carries
            // mediaInfo; a post with no row whose mediaId matches its id gets null.
            it.onEach { post ->
                post.mediaInfo = playback.firstOrNull { entity ->
                    entity.mediaId == post.post.id
                }
            }
        }
        return mappedPosts
    }
}
