/*
 * Keeps an in-memory cache of channels, stories, post lists per story and per channel feed, posts
 * by id, notifications and reactions. Each group has its own coroutine Mutex. Save methods replace
 * the list for a key, index every saved post into items by id, and pass comment like data to
 * Comments. Reads of story posts and of single posts put the stored reaction over the post's own.
 * clear() empties channels and the story group but leaves notifications and reactions.
 */
package io.brasarel.sdk.v2.data.db.content

import androidx.collection.LongSparseArray
import io.brasarel.sdk.v2.data.entities.ChannelData
import io.brasarel.sdk.v2.data.entities.NotificationData
import io.brasarel.sdk.v2.data.entities.StoryDataV2
import io.brasarel.sdk.v2.data.entities.posts.ArticlePostData
import io.brasarel.sdk.v2.data.entities.posts.AudioPostData
import io.brasarel.sdk.v2.data.entities.posts.GalleryPostData
import io.brasarel.sdk.v2.data.entities.posts.PostData
import io.brasarel.sdk.v2.data.entities.posts.SocialPostData
import io.brasarel.sdk.v2.data.entities.posts.TextPostData
import io.brasarel.sdk.v2.data.entities.posts.VideoPostData
import io.brasarel.sdk.v2.data.mappers.toEntity
import io.brasarel.sdk.v2.domain.entities.PostEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ContentLocal  {

    private val _channels: Mutex = Mutex()
    private val channels: MutableList<ChannelData> = mutableListOf()

    // Guards stories, topItems, topFeed and items
    private val _stories: Mutex = Mutex()
    private val stories: MutableMap<Long, List<StoryDataV2>> = HashMap()
    private val topItems: MutableMap<Long, List<PostData>> = HashMap()
    private val topFeed: MutableMap<Long, List<PostData>> = HashMap()
    /**
     * Posts by id, filled by saveItems, saveTopFeed and saveTopItems. It is also guarded by its
     * own monitor because findItem is not a suspend function and cannot take _stories.
     */
    private val items: LongSparseArray<PostData> = LongSparseArray(500)

    private val _notifications: Mutex = Mutex()
    private val notifications: MutableMap<Long, List<NotificationData>> = hashMapOf()

    private val _reactions: Mutex = Mutex()
    /**
     * Reactions keyed by post id. When an entry exists, it replaces the reactions carried by the
     * cached post in findItem and getTopStoryItems.
     */
    private val reactions: MutableMap<Long, PostData.Reactions> = hashMapOf()

    /**
     * Notifications and reactions survive this call, so getReactions and getTopNotifications still
     * return old data afterward.
     */
    suspend fun clear() {
        _channels.withLock {
            channels.clear()
        }
        _stories.withLock {
            stories.clear()
            topItems.clear()
            topFeed.clear()
            synchronized(items) { items.clear() }
        }
    }

    /**
     * Looks up the post under the items monitor, copies it with the stored reaction if one exists
     * or its own if not, then maps it to PostEntity. For example, post 7 saved with reactions A,
     * plus an entry 7 to B in reactions, gives an entity with B. An unknown id returns null.
     */
    fun findItem(itemId: Long): PostEntity? {
        return synchronized(items) { items.get(itemId) }?.let { item ->
            synchronized(reactions) { when (item) {
                is ArticlePostData -> item.copy(reactions = (reactions[item.id] ?: item.reactions)!!)
                is SocialPostData -> item.copy(reactions = (reactions[item.id] ?: item.reactions)!!)
                is GalleryPostData -> item.copy(reactions = (reactions[item.id] ?: item.reactions)!!)
                is VideoPostData -> item.copy(reactions = (reactions[item.id] ?: item.reactions)!!)
                is AudioPostData -> item.copy(reactions = (reactions[item.id] ?: item.reactions)!!)
                is TextPostData -> item.copy(reactions = (reactions[item.id] ?: item.reactions)!!)
            } }.toEntity()
        }
    }

    suspend fun getChannels(): List<ChannelData> {
        return _channels.withLock {
            // Builds a new list of copy() results, so callers changing the list cannot change the
            // cached one.
            channels.map { it.copy() }
        }
    }

    suspend fun getReactions(id: Long): PostData.Reactions? {
        return _reactions.withLock {
            reactions[id]
        }
    }

    suspend fun getStories(channelId: Long): List<StoryDataV2> {
        return _stories.withLock {
            stories[channelId] ?: emptyList()
        }
    }

    suspend fun getTopFeedItems(channelId: Long): List<PostData> {
        return _stories.withLock {
            topFeed[channelId] ?: emptyList()
        }
    }

    suspend fun getTopNotifications(channelId: Long): List<NotificationData> {
        return _notifications.withLock {
            notifications[channelId] ?: emptyList()
        }
    }

    /**
     * _stories is released before _reactions is taken, so the two locks are never held together.
     * An unknown story id gives an empty list.
     */
    suspend fun getTopStoryItems(storyId: Long): List<PostData> {
        return _stories.withLock {
            topItems[storyId]
        }?.let { dataList ->
            _reactions.withLock {
                dataList.map { item ->
                    when (item) {
                        is ArticlePostData -> item.copy(reactions = (reactions[item.id] ?: item.reactions)!!)
                        is SocialPostData -> item.copy(reactions = (reactions[item.id] ?: item.reactions)!!)
                        is GalleryPostData -> item.copy(reactions = (reactions[item.id] ?: item.reactions)!!)
                        is VideoPostData -> item.copy(reactions = (reactions[item.id] ?: item.reactions)!!)
                        is AudioPostData -> item.copy(reactions = (reactions[item.id] ?: item.reactions)!!)
                        is TextPostData -> item.copy(reactions = (reactions[item.id] ?: item.reactions)!!)
                    }
                }
            }
        } ?: emptyList()
    }

    /**
     * Replaces the whole list rather than merging, so channels missing from data are dropped.
     */
    suspend fun saveChannels(data: List<ChannelData>) {
        _channels.withLock {
            channels.clear()
            channels += data
        }
    }

    /**
     * A later save with the same post id overwrites the earlier post in items. Comment likes are
     * pushed to Comments while _stories is still held.
     */
    suspend fun saveItems(data: List<PostData>) {
        _stories.withLock {
            synchronized(items) { data.forEach { item -> items.put(item.id, item) } }

            data.map { it.comments }
                .flatten()
                .forEach { comment ->
                    Comments.saveCommentLikes(comment.id, comment.likes, comment.liked)
                }
        }
    }

    /**
     * Without force, the first value stored for an id wins. For example, saving (5, A) and then
     * (5, B) keeps A, while (5, B, true) stores B.
     */
    suspend fun saveReactions(id: Long, reactions: PostData.Reactions, force: Boolean = false) {
        _reactions.withLock {
            if(force || !this@ContentLocal.reactions.containsKey(id)) {
                // The monitor is taken as well because findItem reads this map under it without
                // the mutex.
                synchronized(this@ContentLocal.reactions) { this@ContentLocal.reactions[id] = reactions }
            }
        }
    }

    suspend fun saveStories(channelId: Long, data: List<StoryDataV2>) {
        _stories.withLock {
            stories[channelId] = data
        }
    }

    /**
     * Replaces the feed for this channel and also indexes each post so findItem can resolve it by
     * id. Reactions are not overlaid when this list is read back.
     */
    suspend fun saveTopFeed(channelId: Long, data: List<PostData>) {
        _stories.withLock {
            topFeed[channelId] = data
            synchronized(items) { data.forEach { item -> items.put(item.id, item) } }

            data.map { it.comments }
                .flatten()
                .forEach { comment ->
                    Comments.saveCommentLikes(comment.id, comment.likes, comment.liked)
                }
        }
    }

    /**
     * Same as saveTopFeed, but keyed by story id. It fills the list that getTopStoryItems reads.
     */
    suspend fun saveTopItems(storyId: Long, data: List<PostData>) {
        _stories.withLock {
            topItems[storyId] = data
            synchronized(items) { data.forEach { item -> items.put(item.id, item) } }

            data.map { it.comments }
                .flatten()
                .forEach { comment ->
                    Comments.saveCommentLikes(comment.id, comment.likes, comment.liked)
                }
        }
    }

    suspend fun saveTopNotifications(channelId: Long, data: List<NotificationData>) {
        _notifications.withLock {
            notifications[channelId] = data
        }
    }

    /**
     * Ids with no stored reaction are left out of the result, and duplicate ids become one key.
     */
    suspend fun getReactions(ids: List<Long>): Map<Long, PostData.Reactions> {
        return _reactions.withLock {
            ids.mapNotNull { id ->
                reactions[id]?.let { value -> id to value }
            }.toMap()
        }
    }
}
