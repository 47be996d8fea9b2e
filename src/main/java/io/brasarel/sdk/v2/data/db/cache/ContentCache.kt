/*
 * Reads and writes stories grouped by channel, and saveStories can first clear the channels it
 * touches.
 */
package io.brasarel.sdk.v2.data.db.cache

import io.brasarel.sdk.v2.data.entities.StoryData

interface ContentCache {
    fun getStories(channelId: Long): List<StoryData>
    fun getStory(storyId: Long): StoryData?
    fun saveStories(stories: List<StoryData>, clear: Boolean)
}
