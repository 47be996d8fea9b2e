/*
 * Serves stories, story posts, channels, feed pages and reactions by choosing between the remote
 * API and the local cache, mapping data objects to domain entities on the way out. Most reads that
 * take a force flag load from the remote when it is true and from the cache otherwise, then write
 * the result back to the cache in both cases. Reactions are stored apart from posts, keyed by post
 * id. Listing loads save them with the default force setting, while reaction posts and direct
 * reaction saves pass force = true.
 */
package io.brasarel.sdk.v2.data.repository.content

import io.brasarel.sdk.v2.data.api.content.ContentRemote
import io.brasarel.sdk.v2.data.db.content.ContentLocal
import io.brasarel.sdk.v2.data.mappers.toEntity
import io.brasarel.sdk.v2.data.mappers.toData
import io.brasarel.sdk.v2.data.util.toData
import io.brasarel.sdk.v2.domain.entities.ChannelEntityV2
import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.entities.StoryEntityV2
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentRepositoryImpl(
    val remote: ContentRemote,
    val cache: ContentLocal
) : ContentRepository {

    /**
     * Each pair is a story and its posts. Without force, each cached story is paired with its
     * cached top items. Stories, reactions and posts are then saved in that order before both
     * halves are mapped to entities.
     */
    override suspend fun getStoriesWithItems(channelId: Long, force: Boolean): List<Pair<StoryEntityV2, List<PostEntity>>> {
        val storiesData = if (force) {
            remote.getChannelStoriesWithItems(channelId, excludePinned = false)
        } else {
            cache.getStories(channelId)
                .map { storyData ->
                    storyData to cache.getTopStoryItems(storyData.id)
                }
        }
        // Only the story halves are stored here; the posts are saved one at a time in the doOnEach
        // step below.
        cache.saveStories(channelId, storiesData.map { it.first })
        storiesData.flatMap { it.second }.forEach { post ->
            cache.saveReactions(post.id, post.reactions)
        }
        return storiesData
            .doOnEach { story ->
                story.second
                    .forEach { cache.saveItems(listOf(it)) }
            }
            .map { it.first.toEntity() to it.second.toEntity() }
    }


    override suspend fun getStories(channelId: Long, force: Boolean): List<StoryEntityV2> {
        val stories = if (force) {
            remote.getChannelStories(channelId, excludePinned = false)
        } else {
            cache.getStories(channelId)
        }
        cache.saveStories(channelId, stories)
        return stories.map { it.toEntity() }
    }

    /**
     * Returns null both when the channel has no cached stories and when none has this id.
     */
    override suspend fun getStoryCached(channelId: Long, storyId: Long): StoryEntityV2? =
        cache.getStories(channelId)
            .firstOrNull { it.id == storyId }
            ?.toEntity()

    /**
     * Fetches the channel's whole story list to find one story, and writes nothing to the cache.
     */
    override suspend fun getStoryRemote(channelId: Long, storyId: Long): StoryEntityV2? =
        remote.getChannelStories(channelId, excludePinned = false)
            .firstOrNull { it.id == storyId }
            ?.toEntity()

    /**
     * A null from the API skips both the cache write and the mapping.
     */
    override suspend fun getAttachmentFromApi(chatId: Long, itemId: Long): PostEntity? =
        remote.getAttachment(chatId, itemId)
            ?.also { cache.saveItems(listOf(it)) }
            ?.toEntity()

    override suspend fun getAttachmentFromCache(chatId: Long, itemId: Long): PostEntity? =
        cache.findItem(itemId)

    override suspend fun getStoriesLocal(channelId: Long): List<StoryEntityV2> =
        cache.getStories(channelId).map { it.toEntity() }

    /**
     * Stores the fetched page as items and stores their reactions, unlike getRemoteStoryItems,
     * which keeps only the reactions.
     */
    override suspend fun getStoryItems(
        storyId: Long,
        offset: Int
    ): List<PostEntity> =
        remote.getStoryItems(storyId, offset).also { post ->
            cache.saveItems(post)
            post.forEach { cache.saveReactions(it.id, it.reactions) }
        }.toEntity()

    override suspend fun getStoryTopItems(storyId: Long): List<PostEntity> =
        cache.getTopStoryItems(storyId).toEntity()


    /**
     * The posts themselves are not written to the cache here.
     */
    override suspend fun getRemoteStoryItems(storyId: Long, offset: Int): List<PostEntity> =
        remote.getStoryItems(storyId, offset).also { post ->
            post.forEach { cache.saveReactions(it.id, it.reactions) }
        }.map {
            it.toEntity()
        }


    override suspend fun getChannels(force: Boolean, unpublished: Boolean, readOnly: Boolean): List<ChannelEntityV2> {
        val channels = if (force) {
            remote.getChannels(unpublished, readOnly)
        } else {
            cache.getChannels()
        }
        cache.saveChannels(channels)
        return channels.toEntity()

    }

    /**
     * Runs on Dispatchers.Default and always goes to the remote.
     */
    override suspend fun getRemoteChannels(unpublished: Boolean, readOnly: Boolean): List<ChannelEntityV2> =
        withContext(Dispatchers.Default) {
            remote.getChannels(unpublished, readOnly)
                .also { cache.saveChannels(it) }
                .toEntity()
        }


    /**
     * The remote call passes no unpublished or readOnly flags, so it uses the defaults of
     * getChannels. The whole list is saved before it is searched for channelId.
     */
    override suspend fun getChannel(channelId: Long, force: Boolean): ChannelEntityV2? =
        if (force) {
            remote.getChannels()
        } else {
            cache.getChannels()
        }.also { items ->
            cache.saveChannels(items)
        }
            .firstOrNull { it.id == channelId }
            ?.toEntity()


    override suspend fun getChannelsLocal(): List<ChannelEntityV2> =
        cache.getChannels().toEntity()

    override suspend fun getChannel(channelId: Long): ChannelEntityV2? =
        cache.getChannels().firstOrNull { it.id == channelId }?.toEntity()

    /**
     * Pages are requested 75 posts at a time.
     */
    override suspend fun getFeed(channelId: Long, offset: Int): List<PostEntity> =
        remote.getFeed(channelId, offset, 75)
            .also { post ->
                post.forEach { cache.saveReactions(it.id, it.reactions) }
            }
            .also {
                // Offset 0 is the first page. For example, getFeed(5, 0) replaces channel 5's top
                // feed, which getFeedTopItems reads, while getFeed(5, 75) only stores the posts as
                // items.
                if (offset == 0) {
                    cache.saveTopFeed(channelId, it)
                } else {
                    cache.saveItems(it)
                }
            }.toEntity()


    override suspend fun getFeedTopItems(channelId: Long): List<PostEntity> =
        cache.getTopFeedItems(channelId).toEntity()

    override suspend fun postReaction(
        storyId: Long,
        itemId: Long,
        reaction: PostEntity.Reaction
    ): PostEntity.Reactions =
        remote.postReaction(storyId, itemId, reaction.toData()).also {
            // The server's updated reactions are saved with force = true, unlike listing loads,
            // which use the default of saveReactions.
            cache.saveReactions(itemId, it, force = true)
        }.toEntity()

    override suspend fun getCachedReactions(ids: List<Long>): Map<Long, PostEntity.Reactions> =
        cache.getReactions(ids).mapValues { it.value.toEntity() }

    /**
     * Uses the same forced save as postReaction, for reactions supplied by the caller.
     */
    override suspend fun saveReactions(itemId: Long, reactions: PostEntity.Reactions) {
        cache.saveReactions(itemId, reactions.toData(), force = true)
    }

    /**
     * Always loads offset 0 and stores it as the story's top items, which getCachedStoryItems and
     * the non-forced getStoriesWithItems read back.
     */
    override suspend fun fetchStoryItems(storyId: Long): List<PostEntity> =
        remote.getStoryItems(storyId, 0).also { posts ->
            posts.forEach {
                cache.saveReactions(it.id, it.reactions)
            }
            cache.saveTopItems(storyId, posts)
        }.map { it.toEntity() }

    override suspend fun getCachedStoryItems(storyId: Long): List<PostEntity> =
        cache.getTopStoryItems(storyId).map { it.toEntity() }

    /**
     * Looked up by itemId alone.
     */
    override suspend fun getCachedItem(storyId: Long, itemId: Long): PostEntity? =
        cache.findItem(itemId)

    // Runs the suspending block for every element and returns the collection itself.
    private suspend fun <T> Collection<T>.doOnEach(block: suspend (T) -> Unit) =
        also {
            // Elements are handled in order, and each block call finishes before the next one
            // starts.
            forEach {
                block(it)
            }
        }
}
