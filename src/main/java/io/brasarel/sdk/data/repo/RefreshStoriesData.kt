/*
 * Replaces the stored stories by clearing the stories table first, then saving the new stories
 * together with their posts and reactions.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable

// STORIES
internal suspend fun ContentRepository.refreshStoriesData(storiesData: Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>) {
  db.storiesDao().clear(false)
  db.storiesDao().saveStoriesWithPosts(storiesData.first, storiesData.second, storiesData.third)
}
