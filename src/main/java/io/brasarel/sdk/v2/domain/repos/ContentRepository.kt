/*
 * Declares suspend reads of channels, feed posts, stories, story items and attachments, plus
 * caching and posting of reactions, all built on ChannelEntityV2, StoryEntityV2 and PostEntity.
 * Most groups set a local or cached read beside a remote read or one that takes a force flag.
 * Single lookups return nullable values, so callers must handle a missing channel, story,
 * attachment or item.
 */
package io.brasarel.sdk.v2.domain.repos

import io.brasarel.sdk.v2.domain.entities.ChannelEntityV2
import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.entities.StoryEntityV2

interface ContentRepository {

    // Channel methods

    suspend fun getRemoteChannels(unpublished: Boolean, readOnly: Boolean): List<ChannelEntityV2>

    suspend fun getChannelsLocal(): List<ChannelEntityV2>

    /**
     * Takes all three flags at once, so callers must pass a force, unpublished and readOnly choice
     * on every call.
     */
    suspend fun getChannels(force: Boolean, unpublished: Boolean, readOnly: Boolean): List<ChannelEntityV2>

    suspend fun getChannel(channelId: Long): ChannelEntityV2?

    suspend fun getChannel(channelId: Long, force: Boolean): ChannelEntityV2?

    // Feed methods
    suspend fun getFeedTopItems(channelId: Long): List<PostEntity>

    suspend fun getFeed(channelId: Long, offset:Int): List<PostEntity>

    // Story methods

    suspend fun getStoriesLocal(channelId: Long): List<StoryEntityV2>

    suspend fun getStories(channelId: Long, force:Boolean): List<StoryEntityV2>

    /**
     * Each pair ties one story to its own list of posts, so callers need no second lookup per
     * story.
     */
    suspend fun getStoriesWithItems(channelId: Long, force: Boolean): List<Pair<StoryEntityV2, List<PostEntity>>>

    /// Attachment methods

    suspend fun getAttachmentFromApi(chatId: Long, itemId: Long): PostEntity?

    suspend fun getAttachmentFromCache(chatId: Long, itemId: Long): PostEntity?

    // Story Items methods

    suspend fun getStoryCached(channelId: Long, storyId: Long): StoryEntityV2?

    suspend fun getStoryRemote(channelId: Long, storyId: Long): StoryEntityV2?

    suspend fun getStoryTopItems(storyId: Long): List<PostEntity>

    suspend fun getCachedStoryItems(storyId: Long): List<PostEntity>

    /**
     * Story items come as cached, fetched and remote reads; only getRemoteStoryItems and
     * getStoryItems take an Int offset.
     */
    suspend fun fetchStoryItems(storyId: Long): List<PostEntity>

    suspend fun getRemoteStoryItems(storyId: Long, offset: Int): List<PostEntity>

    // Item methods
    suspend fun getCachedItem(storyId: Long, itemId: Long): PostEntity?

    // Story methods
    suspend fun getStoryItems(storyId: Long, offset: Int): List<PostEntity>


    /// Reactions methods
    suspend fun getCachedReactions(ids: List<Long>): Map<Long, PostEntity.Reactions>

    /**
     * Returns a Reactions value instead of Unit, so the caller gets a result from the post.
     */
    suspend fun postReaction(storyId: Long, itemId: Long, reaction: PostEntity.Reaction) : PostEntity.Reactions

    /**
     * Stores a Reactions value for one item id; getCachedReactions reads them back as a map keyed
     * by Long.
     */
    suspend fun saveReactions(
        itemId: Long, reactions: PostEntity.Reactions)
}
