/*
 * Keeps stories and chats in process memory, joining two separate stores in one object through
 * Kotlin interface delegation. Stories are grouped by channel id and then keyed by story id, and
 * chats are keyed by chat id. Nothing is persisted, so the data lasts only as long as this
 * instance.
 */
package io.brasarel.sdk.v2.data.db

import io.brasarel.sdk.v2.data.db.cache.ChatsCache
import io.brasarel.sdk.v2.data.db.cache.ContentCache
import io.brasarel.sdk.v2.data.entities.ChatData
import io.brasarel.sdk.v2.data.entities.StoryData
import java.util.concurrent.ConcurrentHashMap

class MemoryCache : ContentCache by ContentCacheImpl(), ChatsCache by ChatCacheImpl() {

    internal class ContentCacheImpl : ContentCache {

        private val stories = ConcurrentHashMap<Long, HashMap<Long, StoryData>>()

        /**
         * An unknown channel yields an empty list, and results come back in ascending story id
         * order.
         */
        override fun getStories(channelId: Long): List<StoryData> =
            (this.stories[channelId] ?: HashMap()).values.sortedBy { it.id }

        override fun getStory(storyId: Long): StoryData? {
            // Scans each channel's map in turn and returns the first story found with that id.
            stories.entries.forEach { stories-> stories.value[storyId]?.let { return it }}
            return null
        }

        override fun saveStories(stories: List<StoryData>, clear: Boolean) {
            // When clear is set, each channel named in the input is emptied first, so it ends up
            // holding exactly these stories. Other channels are untouched.
            if (clear) stories.map { it.channelId }.distinct().forEach { this.stories[it]?.clear()  }
            // A story whose id is already stored in its channel replaces the older entry.
            stories.forEach { this.stories.getOrPut(it.channelId){ HashMap() }[it.id] = it }
        }
    }

    private class ChatCacheImpl : ChatsCache {

        private val chats = ConcurrentHashMap<Long, ChatData>()

        override fun getChat(chatId: Long): ChatData? = chats[chatId]

        override fun saveChat(chat: ChatData) {
            chats[chat.id] = chat
        }

        override fun saveChats(chats: List<ChatData>) {
            chats.forEach { this.chats[it.id] = it }
        }
    }
}
