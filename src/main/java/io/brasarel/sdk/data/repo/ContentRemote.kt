/*
 * Fetches channels, feeds, stories, story items, single posts and attachments through ContentApi
 * and maps the returned beans into database table objects with MapperUtil. The feed and story-item
 * loaders give each mapped post its channel and an absolute position of offset plus index, so that
 * pages line up in storage. loadPost and loadAttachment catch failures and return null, while the
 * list loaders let errors propagate. The extension properties at the end give readable names to
 * the Pair and Triple results.
 */
package io.brasarel.sdk.data.repo

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTabsEntity
import io.brasarel.sdk.data.db.tables.stories.StoryTable

/**
 * Class that handles remote data access and acts as mediator between the
 * @see ContentApi and the rest of the inner system.
 */
internal class ContentRemote(private val api: ContentApi) {
    /**
     * The result of one story-items page. endOfPaginationReached is true only when the API
     * returned no raw items, not when mapping dropped some of them.
     */
    data class StoryResult(
        val posts: List<PostTable>,
        val reactions: List<ReactionsTable>,
        val endOfPaginationReached: Boolean
    )

    suspend fun loadChannels(): List<Pair<ChannelTable, List<ChannelTabsEntity>>> {

        /**
         * Each channel's index in the API's order is passed to the mapper along with its beans.
         */
        return api.loadChannels().mapIndexed { i, beans ->
            MapperUtil.Channels.toDB(beans, i)
        }
    }

    suspend fun loadFeed(
        channelId: ChannelId,
        offset: Int = 0
    ): Pair<List<PostTable>, List<ReactionsTable>> {

        // Requests a page of 20 posts starting at offset and keeps only the third component of the
        // response.
        val (_, _, posts) = api.loadFeed(channelId, offset, 20)

        // Beans the mapper cannot map are dropped, so the lists may be shorter than the page, but
        // posts and reactions stay aligned by index.
        val responses = posts.mapNotNull { MapperUtil.Posts.map(it) }

        val postsDb = responses.map { it.first }
        val reacts = responses.map { it.second }

        postsDb.forEachIndexed { i, it ->
            it.channel = channelId
            // Positions are absolute. With offset 20, the third mapped post gets position 22, and
            // any dropped bean shifts the later posts down.
            it.position = offset + i
        }

        return Pair(postsDb, reacts)
    }

    suspend fun loadPost(storyId: Long, postId: Long): Pair<PostTable, ReactionsTable>? {
        try {
            // The call takes no channel id, so the post is assigned to whichever channel is active
            // in Brasarel at that moment.
            return MapperUtil.Posts.map(api.getPost(storyId, postId))
                .apply { this?.first?.channel = Brasarel.activeChannel }
        } catch (e: Exception) {
            // Cancellation is rethrown so that coroutine cancellation still propagates.
            if (e is CancellationException) throw e
            // Any other failure is logged and turned into a null result instead of propagating.
            Log.e("API", "loadPost(storyId:$storyId,postId:$postId)", e)
        }
        return null
    }

    suspend fun loadChannelStories(channelId: ChannelId): Triple<List<StoryTable>,
            List<PostTable>, List<ReactionsTable>> {

        // The stories come with their items (excludeItems = false), which are saved with them.
        val tripleList = api.loadStories(
            channelId = channelId,
            excludeItems = false,
        )
            .map {
                val story = MapperUtil.Stories.toDB(it)
                val (posts, react) = todb(it.items)

                // Positions restart at 0 within each story, and each post is linked to its story
                // through the story id.
                posts.forEachIndexed { i, it ->
                    it.position = i
                    it.channel = channelId
                    it.story.id = story.id
                }
                Pair(story, Pair(posts, react))
            }

        val stories = tripleList.map { it.first }
        val posts = tripleList.flatMap { it.second.first }
        val reacts = tripleList.flatMap { it.second.second }

        return Triple(stories, posts, reacts)
    }

    suspend fun loadStoryItems(storyId: Long, offset: Int = 0): StoryResult {
        // Unlike loadFeed, no page size is passed here.
        val (_, _, raw) = api.loadStoryItems(storyId, offset)

        val storyMapped =
            raw.mapNotNull{ MapperUtil.Posts.map(it) }

        val posts = storyMapped.map{it.first}
        val reacts = storyMapped.map{it.second}

        posts.forEachIndexed { i, it ->
            it.channel = Brasarel.activeChannel
            it.position = offset + i
            it.story.id = storyId
        }

        // This is checked on the raw list, so a page whose beans all fail mapping is still not
        // treated as the end.
        val endOfPaginationReached = raw.isEmpty()

        return StoryResult(posts, reacts, endOfPaginationReached)
    }

    suspend fun loadAttachment(chatId: Long, postId: ItemId): Pair<PostTable, ReactionsTable>? {
        try {
            // Requests a single attachment and maps the first result. An empty response makes
            // first() throw, which is caught and yields null.
            return MapperUtil.Posts.map(api.getAttachments(chatId, listOf(postId)).first())
        } catch (e: Exception) {
            Log.e("API", "loadAttachment(chatId:$chatId,postId:$postId)")
        }
        return null
    }

    /**
     * A null item list gives two empty lists rather than null.
     */
    private fun todb(from: List<PostBean>?) : Pair<List<PostTable>, List<ReactionsTable>> =
        from?.mapNotNull { MapperUtil.Posts.map(it) }
            .run{
                Pair(this?.map{it.first}?: emptyList(),
                    this?.map{it.second}?: emptyList())
            }
}

/**
 * Named accessors for the Triple returned by loadChannelStories.
 */
internal val Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>.stories: List<StoryTable>
    get() = first
internal val Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>.posts: List<PostTable>
    get() = second
internal val Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>.reactions: List<ReactionsTable>
    get() = third
/**
 * Named accessors for the Pair returned by loadFeed.
 */
internal val Pair<List<PostTable>, List<ReactionsTable>>.posts: List<PostTable>
    get() = first
internal val Pair<List<PostTable>, List<ReactionsTable>>.reactions: List<ReactionsTable>
    get() = second
