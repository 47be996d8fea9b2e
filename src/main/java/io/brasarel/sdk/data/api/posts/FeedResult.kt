/*
 * Bundles the lists that make up one loaded feed: feed item sections, posts, reactions and chats,
 * plus cross-reference rows that link feed items to chats and to story posts.
 */
package io.brasarel.sdk.data.api.posts

import io.brasarel.sdk.data.db.tables.ChatTable
import io.brasarel.sdk.data.db.tables.FeedChatCrossRef
import io.brasarel.sdk.data.db.tables.FeedHStoryPostCrossRef
import io.brasarel.sdk.data.db.tables.FeedItemSectionEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable

data class FeedResult(
    val items: List<FeedItemSectionEntity>,
    val posts: List<PostTable>,
    val reactions: List<ReactionsTable>,
    val chats: List<ChatTable>,
    val feedChatRefs: List<FeedChatCrossRef>,
    val feedStoriesRefs: List<FeedHStoryPostCrossRef>
)
