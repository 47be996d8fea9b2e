/*
 * Turns ContentService responses into the SDK's data entities: each method calls one endpoint,
 * maps the returned beans with the from, toData or toRaw mappers, and returns the result. Every
 * method except getAttachment times the request and mapping together and prints the elapsed
 * milliseconds to standard output. The class keeps no state beyond the service.
 */
package io.brasarel.sdk.v2.data.api.content

import io.brasarel.sdk.v2.data.api.mappers.toData
import io.brasarel.sdk.v2.data.api.mappers.toRaw
import io.brasarel.sdk.v2.data.entities.ChannelData
import io.brasarel.sdk.v2.data.entities.StoryDataV2
import io.brasarel.sdk.v2.data.entities.from
import io.brasarel.sdk.v2.data.entities.posts.PostData
import io.brasarel.sdk.v2.data.entities.posts.toData
import io.brasarel.sdk.v2.data.util.from

class ContentRemote(private val api: ContentService) {

    /**
     * The safe call returns null, without mapping, when the service yields no bean.
     */
    suspend fun getAttachment(chatId: Long, attachmentId: Long): PostData? =
        api.getAttachment(chatId, attachmentId)?.toData()

    suspend fun getChannelStories(channelId: Long, excludePinned: Boolean): List<StoryDataV2> {
        val start = System.currentTimeMillis()
        // excludeItems is passed as true, so only the story entities are mapped and no item lists
        // are built.
        val result = api.getChannelStories(channelId, true, excludePinned).map(StoryDataV2::from)
        println("ExecutionTime  getChannelStories ${System.currentTimeMillis() - start} ms")
        return result
    }

    suspend fun getChannelStoriesWithItems(
        channelId: Long,
        excludePinned: Boolean
    ): List<Pair<StoryDataV2, List<PostData>>> {
        val start = System.currentTimeMillis()
        // Here excludeItems is false, and each story's items are mapped with that story's id,
        // pairing every story with its own posts.
        val result = api.getChannelStories(channelId, false, excludePinned)
            .map { it ->
                StoryDataV2.from(it) to it.items.toData(it.id)
            }
        println("ExecutionTime  getChannelStoriesWithItems ${System.currentTimeMillis() - start} ms")
        return result
    }

    suspend fun getChannels(unpublished: Boolean = true, readOnly: Boolean = true): List<ChannelData> {
        val start = System.currentTimeMillis()
        val result = api.getChannels(unpublished, readOnly).map(ChannelData::from)
        println("ExecutionTime getChannels ${System.currentTimeMillis() - start} ms")
        return result
    }

    suspend fun getFeed(channel: Long, offset: Int = 0, limit: Int = 75): List<PostData> {
        val start = System.currentTimeMillis()
        // A non-positive offset becomes null, which Retrofit leaves out of the query, so offset 0
        // or -5 sends no offset at all. Only the data list of the paged response is kept.
        val result = api.getChannelFeedByOffset(channel, if (offset > 0) offset else null, limit).data.toData()
        println("ExecutionTime  getFeed ${System.currentTimeMillis() - start} ms")
        return result
    }

    suspend fun getStoryItemById(storyId: Long, itemId: Long): PostData {
        val start = System.currentTimeMillis()
        val result = api.getStoryItemById(storyId, itemId).toData(storyId)
        println("ExecutionTime   getStoryItemById ${System.currentTimeMillis() - start} ms")
        return result
    }

    suspend fun getStoryItems(storyId: Long, offset: Int): List<PostData> {
        val start = System.currentTimeMillis()
        // Uses the same offset rule as getFeed, and passes storyId to the mapper so each post is
        // tied to that story.
        val result = api.getStoryItems(storyId, if (offset > 0) offset else null).data.toData(storyId)
        println("ExecutionTime  getStoryItems ${System.currentTimeMillis() - start} ms")
        return result
    }

    suspend fun postReaction(storyId: Long, itemId: Long, reaction: PostData.Reaction): PostData.Reactions {
        val start = System.currentTimeMillis()
        // The reaction is converted to its raw string for the form field, and only the reactions
        // part of the response is mapped back.
        val result = api.postReaction(storyId, itemId, reaction.toRaw()).reactions.toData()
        println("ExecutionTime  postReaction ${System.currentTimeMillis() - start} ms")
        return result
    }
}
