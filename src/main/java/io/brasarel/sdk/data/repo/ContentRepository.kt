/*
 * Keeps the local Room database in step with the remote content services and exposes what is
 * stored to callers. Remote calls fetch channels, stories, the composed feed, pinned items, notes
 * and single posts, and the results are written to the DAOs, mostly inside Room transactions.
 * Callers read through the observe* flows or the suspend getters. The three state flows report
 * load progress, and `refresh` is the main entry point that sets all of them. Attachments are kept
 * in an in-memory map instead of the database.
 */
package io.brasarel.sdk.data.repo

import android.util.Log
import androidx.room.withTransaction
import io.brasarel.sdk.ErrorHandler
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.PostSearchRemote
import io.brasarel.sdk.data.api.beans.translate.TranslateRequest
import io.brasarel.sdk.data.api.beans.translate.TranslationTarget
import io.brasarel.sdk.data.api.notes.NotesRemotes
import io.brasarel.sdk.data.api.posts.PostsRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.dto.ChannelDTO
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.notes.toTable
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.sdk.data.mapping.channels.toEntity
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.model.notes.Note
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class ContentRepository(
    val api: ContentApi,
    val db: AppDatabase,
    val searchRemote: PostSearchRemote,
    val postsRemote: PostsRemote,
    val notesRemote: NotesRemotes
) : IChannelRepo  {

    companion object {
        const val TAG = "ContentRepository"
    }

    /**
     * Success carries two flags: whether the loaded content was empty, and whether paging has
     * reached its end.
     */
    sealed class LoadState {
        class Success(val empty: Boolean, val endOfPagination: Boolean) : LoadState()
        class Error(e: Throwable) : LoadState()
        object Loading : LoadState()
    }

    /**
     * In-memory attachment cache keyed by post id alone, so the chat id plays no part in a hit.
     * Nothing in this class removes entries, so they last as long as the repository.
     */
    private val attachments: MutableMap<Long, PostEntity> = mutableMapOf()
    private val remote = ContentRemote(api)

    /**
     * Before any load, each of these flows starts as a non-empty, not-finished Success.
     */
    val pinnedState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Success(false, false))
    val feedState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Success(false, false))
    val storiesState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Success(false, false))

    suspend fun setActiveChannel(id: Long) {
        db.channelDao().setActiveChannelId(id)
    }

    /**
     * Returns -1 when the DAO has no active channel id stored.
     */
    suspend fun setActiveChannelId(): Long = db.channelDao().getActiveChannelId() ?: -1

    /**
     * Uses the number of items already stored as the offset, so with 20 stored the next page
     * starts at 20. The empty flag is always false here, even when the page adds nothing; only
     * endOfPagination reflects the response.
     */
    suspend fun loadMorePinnedItems(channelId: Long, storyId: Long) {
        withContext(Dispatchers.IO) {
            val count = db.storiesDao().getTotalStoryItems(channelId, storyId)
            val result = remote.loadStoryItems(storyId, count)
            db.storiesDao().saveStoryItems(result.posts, result.reactions)
            Log.d(TAG, "end of pagination: ${result.endOfPaginationReached}")
            pinnedState.value = LoadState.Success(
                    empty = false,
                    endOfPagination = result.endOfPaginationReached
            )
        }
    }

    /**
     * Pages the same way as loadMorePinnedItems but leaves pinnedState alone. It returns how many
     * posts the page delivered, so 0 lets the caller see that nothing more came back.
     */
    suspend fun loadMoreStoryItems(channelId: Long, storyId: Long): Int {
        return withContext(Dispatchers.IO) {
            val count = db.storiesDao().getTotalStoryItems(channelId, storyId)
            val result = remote.loadStoryItems(storyId, count)
            db.storiesDao().saveStoryItems(result.posts, result.reactions)
            Log.d(TAG, "end of pagination: ${result.endOfPaginationReached}")
            result.posts.size
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun refresh(channelId: Long) {
        val appStart = System.currentTimeMillis()

        // A throwable from the block below is reported as Brasarel's Error state and still reaches
        // the caller.
        val refreshErrorHandler = ErrorHandler { throwable ->
            Brasarel.setState(Brasarel.State.Error(throwable))
        }

        // Every download finishes before the database is touched, so any failure from one of them
        // leaves the stored content unchanged.
        try { withContext(Dispatchers.IO + refreshErrorHandler) {

            val loadChannelsStart = System.currentTimeMillis()
            val channelsData = remote.loadChannels()
            Log.d("APP_MEASURE", "app_content_refresh:loadChannels executed in ${System.currentTimeMillis() - loadChannelsStart} ms on thread: ${Thread.currentThread().name}")

            val channels = channelsData.map { it.first }
            val allStories = channelsData.flatMap { it.second }

            // An empty channel list is treated as an expired session. The method returns before
            // the loading states change and before anything is cleared or saved.
            if (channels.isEmpty())
            {
                Brasarel.onSessionExpired()
                return@withContext
            }

            // The Loading states are set only once at least one channel has come back.
            pinnedState.value = LoadState.Loading
            feedState.value = LoadState.Loading
            storiesState.value = LoadState.Loading

            // If the requested channel is not in the list, the first channel is used. For example,
            // a request for 7 with channels [3, 5] refreshes channel 3.
            val activeChannel = channels.find { it.id == channelId }
                    ?: channels.firstOrNull()

            val loadChannelStoriesStart = System.currentTimeMillis()
            val storiesResponse = remote.loadChannelStories(activeChannel?.id ?: channelId)
            Log.d("APP_MEASURE", "app_content_refresh:loadChannelStories executed in ${System.currentTimeMillis() - loadChannelStoriesStart} ms on thread: ${Thread.currentThread().name}")

            val getComposedFeedStart = System.currentTimeMillis()
            // getOrThrow turns a failed feed result into an exception, which the outer catch
            // reports as an Error state.
            val (requests, posts, items, comments, feed, reactions) = postsRemote.getComposedFeed(activeChannel?.id ?: channelId, 0).getOrThrow()
            Log.d("APP_MEASURE", "app_content_refresh:getComposedFeed executed in ${System.currentTimeMillis() - getComposedFeedStart} ms on thread: ${Thread.currentThread().name}")

            val storyId = activeChannel?.pinnedStoryId
            // Offset 0 fetches the first page of the pinned story, but only when the active
            // channel has one.
            val pinned = if (storyId != null) remote.loadStoryItems(storyId, 0) else null

            // Persists the fallback channel chosen above so later calls use it.
            if (activeChannel != null && activeChannel.id != channelId)
                Brasarel.setActiveChannel(activeChannel.id)

            val getNotesStart = System.currentTimeMillis()
            // A failed notes request yields an empty list and does not fail the refresh.
            val notesResult = notesRemote.getNotes(activeChannel?.id ?: channelId).getOrNull()?.second.orEmpty()


            Log.d("APP_MEASURE", "app_content_refresh:getNotes executed in ${System.currentTimeMillis() - getNotesStart} ms on thread: ${Thread.currentThread().name}")

            val notes = notesResult.map(Note::toTable)

            val saveAllStart = System.currentTimeMillis()
            // Clearing and saving share one transaction, so observers never see a half-cleared
            // database.
            db.withTransaction {
                // The old content is removed only after every download has succeeded.
                val startDBClean = System.currentTimeMillis()
                RefreshClearer(this@ContentRepository).run()
                Log.d("APP_MEASURE", "app_content_refresh:clean_db executed in ${System.currentTimeMillis() - startDBClean} ms on thread: ${Thread.currentThread().name}")
                saveRefreshedContent(
                        channels,
                        allStories,
                        storiesResponse,
                        pinned,
                        requests,
                        posts,
                        items,
                        comments,
                        feed,
                        reactions,
                        notes

                )
            }
            Log.d("APP_MEASURE", "app_content_refresh:save_all executed in ${System.currentTimeMillis() - saveAllStart} ms on thread: ${Thread.currentThread().name}")

            // update user state
            Brasarel.updateUserState { CanEditUserState(channels).invoke(this) }

            // update loading states
            feedState.value = LoadState.Success(requests.isEmpty(), false)
            // The stories list is always marked as fully paged. Pinned is marked ended exactly
            // when it is empty or absent, e.g. 0 posts gives Success(true, true).
            storiesState.value = LoadState.Success(storiesResponse.first.isEmpty(), true)
            pinnedState.value = LoadState.Success(pinned?.posts.isNullOrEmpty(), pinned?.posts.isNullOrEmpty())
        } } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The handler is called directly here because the exception is caught, so it would not
            // reach the context's handler otherwise. All three flows then become Error, and the
            // exception is rethrown to the caller.
            refreshErrorHandler.handleException(coroutineContext, e)
            pinnedState.value = LoadState.Error(e)
            feedState.value = LoadState.Error(e)
            storiesState.value = LoadState.Error(e)
            throw e
        }

        // Reached only when the refresh succeeds, so the total time is logged only for successful
        // runs.
        Log.d("APP_MEASURE", "app_content_refresh:total executed in ${System.currentTimeMillis() - appStart} ms on thread: ${Thread.currentThread().name}")
    }

    /**
     * Reloads only the channel's stories in one transaction. There is no catch here, and none of
     * the state flows change.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun refreshStoryData(channelId: Long) {
        val refreshErrorHandler = ErrorHandler { throwable ->
            Brasarel.setState(Brasarel.State.Error(throwable))
        }
        withContext(Dispatchers.IO + refreshErrorHandler) {
            val storiesResponse = remote.loadChannelStories(channelId)
            db.withTransaction {
                refreshStoriesData(storiesResponse)
            }
        }
    }

    suspend fun getMediaPlaybackInfo(ids: List<Long>): List<MediaPlaybackInfo> {
        return db.mediaPlaybackDao().getMediaPlaybackInfoByIds(ids)
    }

    /**
     * Both the clearing and the paging logic live in LoadFeedAction; this only moves it onto the
     * IO dispatcher.
     */
    suspend fun loadFeed(channel: Long, clear: Boolean) {
        withContext(Dispatchers.IO) {
            LoadFeedAction(this@ContentRepository, clear, channel).run()
        }
    }


    suspend fun getStoryItems(channelId: Long, storyId: Long): Int {
        return withContext(Dispatchers.IO) {
            db.storiesDao().getTotalStoryItems(channelId, storyId)
        }
    }

    /**
     * Looks in the items, feed and stories tables in that order and returns the first hit. Only on
     * a miss does it call the network, where the fetched reactions are saved but the post itself
     * is not stored.
     */
    suspend fun getPost(storyId: Long, postId: Long): PostEntity? {
        db.itemsDao().getPost(postId)?.let { return it }
        db.feedDao().getPost(postId)?.let { return it }
        db.storiesDao().getPost(postId)?.let { return it }

        val result = remote.loadPost(storyId, postId) ?: return null
        db.reactionsDao().saveReactions(listOf(result.second))

        return PostEntity(result.first, result.second, null, null, null)
    }

    fun observePost(postId: Long) = db.allPostsDao().observePost(postId)

    suspend fun postCommentReaction(
            storyId: Long,
            postId: Long,
            commentId: Long
    ): Pair<Int, Boolean> {
        // Sends a "like" on the comment and applies the response to the stored post inside a
        // transaction. It returns the new like count paired with whether the user now has their
        // own reaction.
        return withContext(Dispatchers.IO) {
            val response = api.postReactionOnComment(storyId, postId, commentId, "like")
            // applies the new reaction to the reacted comment
            val updatePost = CommentLikeUpdate(commentId, response)
            Log.d(TAG, "$response")

            db.withTransaction {
                PostReactionUpdater(this@ContentRepository, postId, updatePost).run()
            }

            response.reactions.like to (response.reactions.own != null)
        }
    }

    /**
     * Runs on the caller's dispatcher. The server's reaction counts are written through the feed
     * DAO, and the same table object is returned.
     */
    suspend fun postReaction(storyId: Long, postId: Long, reaction: ReactionsTable.Reaction): ReactionsTable {
        val bean = MapperUtil.toBean(reaction)
        val response = api.postReaction(storyId, postId, bean)

        val table = ReactionsTable(postId, MapperUtil.todb(response.reactions))
        db.feedDao().saveReactions(listOf(table))
        return table
    }

    suspend fun searchPosts(
            channel: Long,
            query: String,
            limit: Int,
            offset: Int
    ): List<PostEntity> {
        // Only the reactions from the results are written locally; the posts are returned without
        // being stored.
        val result = searchRemote.search(channel, query, limit, offset)

        db.reactionsDao().saveReactions(result.map { it.second })

        return result.map {
            PostEntity(it.first, it.second, null, null, null)
        }
    }

    suspend fun postsByTag(channel: Long, tagId: Long, limit: Int, offset: Int): List<PostEntity> {
        // Stores the posts' reactions the same way searchPosts does, and returns the posts
        // unsaved.
        val result = postsRemote.postsByTag(channel, tagId, limit, offset)

        db.reactionsDao().saveReactions(result.map { it.second })

        return result.map {
            PostEntity(it.first, it.second, null, null, null)
        }
    }

    /**
     * Unlike refresh, this saves channels and stories without clearing old content. It returns the
     * channel list read back from the database after the save.
     */
    suspend fun updateChannels(): List<Channel> {
        val channelsData = remote.loadChannels()

        val channels = channelsData.map { it.first }
        val allStories = channelsData.flatMap { it.second }

        db.withTransaction {
            updateChannels(channels, allStories)
        }

        return db.channelDao().getChannels().map(ChannelDTO::toEntity)
    }

    /**
     * The post may sit in both the feed and stories tables, so both copies get the new count in
     * one transaction.
     */
    suspend fun updateCommentsCount(postId: Long, count: Int) {
        db.withTransaction {
            db.feedDao().updateCommentsCount(postId, count)
            db.storiesDao().updateCommentsCount(postId, count)
        }
    }

    suspend fun translate(post: PostTable, language: String): TranslationEntity {
        return withContext(Dispatchers.IO) {
            // The cache key includes the post version, so an edited post is translated afresh. A
            // cache hit flips `show` and saves it, so repeated calls toggle the translation on and
            // off without a network call.
            val cached = db.translationDao().find(post.id, post.version, language)
            if (cached != null) {

                return@withContext cached.apply {
                    show = !show
                    db.translationDao().save(this)
                }
            }

            val request = TranslateRequest(
                    id = post.id,
                    type = TranslationTarget.Card,
                    to = language,
                    version = post.version
            )
            val response = api.translate(request)

            MapperUtil.Translations.toDb(response).also {
                db.translationDao().save(it)
            }
        }
    }

    /**
     * Increments both stored copies of the post together, as updateCommentsCount does.
     */
    suspend fun increaseCommentsCount(postId: Long) {
        db.withTransaction {
            db.feedDao().increaseCommentsCount(postId)
            db.storiesDao().increaseCommentsCount(postId)
        }
    }

    fun observePosts(storyId: Long) = db.storiesDao().observePosts(storyId)

    fun observeStories(channel: Long) = db.storiesDao().observeStories(channel)

    /**
     * Loads every stored story and searches the list in memory.
     */
    suspend fun getStory(storyId: Long) = db.storiesDao().getStories().find { it.id == storyId }

    fun observeStory(channelId: Long, storyId: Long) = db.storiesDao().observeStory(channelId, storyId)

    fun observeTranslation() = db.translationDao().observe()

    /**
     * Emissions with no active channel are dropped, not sent as null.
     */
    override fun observeActiveChannel() = db.channelDao().observeActiveChannel()
            .mapNotNull { it?.toEntity() }

    override fun observeChannels() = db.channelDao().observeChannels()
            .map { it.map(ChannelDTO::toEntity) }

    override suspend fun getActiveChannel(): Channel? {
        return db.channelDao().getActiveChannel()
                ?.toEntity()
    }

    /**
     * Reads the whole channel list from the database and filters by id in memory.
     */
    override suspend fun getChannel(id: Long): Channel? {
        return getChannels().find { it.id == id }
    }

    override suspend fun getChannels(): List<Channel> {
        return db.channelDao().getChannels()
                .map(ChannelDTO::toEntity)
    }

    /**
     * A hit in the map skips the network. A null remote result is not cached, so the next call
     * tries the network again.
     */
    suspend fun getAttachment(chatId: Long, postId: Long): PostEntity? {
        val cached = attachments[postId]
        if (cached != null)
            return cached

        val result = remote.loadAttachment(chatId, postId)
                ?: return null

        val postEntity = PostEntity(result.first, result.second, null, null, null)
        attachments[postId] = postEntity
        return postEntity
    }

    fun getFeed(channel: Long) = db.feedDao().getComposedFeed(channel)

    fun observeReactions() = db.reactionsDao().observeReactions()

    fun observeReactions(postId: Long) = db.reactionsDao().observeReactions(postId)

}
