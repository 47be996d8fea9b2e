/*
 * Writes a full content refresh into the local database, section by section. It covers channels
 * with tabs, stories with posts and reactions, optional pinned story items, feed sections with
 * posts and reactions, chats with their feed cross refs, story-post refs and notes. Channels,
 * chats and notes are wiped before their inserts, so the new lists replace them. Stories and feed
 * rows are saved with no preceding clear call here.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.ChatTable
import io.brasarel.sdk.data.db.tables.FeedChatCrossRef
import io.brasarel.sdk.data.db.tables.FeedHStoryPostCrossRef
import io.brasarel.sdk.data.db.tables.FeedItemSectionEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTabsEntity
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.db.notes.NotesTable

internal suspend fun ContentRepository.saveRefreshedContent(
  channels: List<ChannelTable>,
  tabs: List<ChannelTabsEntity>,
  storiesData: Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>,
  pinned: ContentRemote.StoryResult?,
  feedItems: List<FeedItemSectionEntity>,
  feedPosts: List<PostTable>,
  feedReactions: List<ReactionsTable>,
  feedChats: List<ChatTable>,
  feedChatsRefs: List<FeedChatCrossRef>,
  feedStoryRefs: List<FeedHStoryPostCrossRef>,
  notes: List<NotesTable>
) {
  // channels
  db.channelDao().clear()
  db.channelDao().saveChannelsWithTabs(channels, tabs)
  // stories
  db.storiesDao().saveStoriesWithPosts(storiesData.first, storiesData.second, storiesData.third)
  // A null pinned result skips only the pinned posts and reactions, and everything else is still
  // saved.
  if (pinned != null) {
    db.storiesDao().saveStoryItems(pinned.posts, pinned.reactions)
  }
  // feed items
  db.feedDao().saveFeedItems(feedItems)
  db.feedDao().savePosts(feedPosts)
  db.feedDao().saveReactions(feedReactions)
  // chats
  db.appChatsDao().deleteAll()
  db.appChatsDao().insert(feedChats)
  // Cross refs go in after the chats they link to.
  db.feedChatsCrossRefDao().insert(feedChatsRefs)
  // story refs to post
  db.feedHStoryPostCrossRefDao().replaceStoryPostsRefs(feedStoryRefs)
  // notes
  db.notesDao().clear()
  db.notesDao().insert(notes)
}
