/*
 * Room entity that stores posts in feed_posts, keyed by channel and id, with an index on
 * updated_at for queries on that column.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import androidx.room.Index
import java.util.Date

@Entity(
    tableName = "feed_posts",
    indices = [Index("updated_at")],
    primaryKeys = ["channel_id", "id"]
)
/**
 * Each argument passes straight through to PostTable, except the second and third, which are fixed
 * at 0 and -1 for every row built here.
 */
class FeedPostsTable(
    id: Long,
    createdAt: Date,
    updatedAt: Date,
    publishedAt: Date,
    headline: String?,
    options: Options,
    story: Story,
    author: Author?,
    content: PostTableContent,
    comments: List<PostComment>,
    commentsCount: Int,
    locale: String,
    version: String,
    permissions: Permissions,
    isPinnedToTopOfNewsFeed: Boolean,
    published: Boolean,
    tags: List<Tag>
) : PostTable(
    id, 0, -1, createdAt, updatedAt, publishedAt, headline, options, story, author, content, comments,
    commentsCount, locale, version, permissions, isPinnedToTopOfNewsFeed, published, tags
)
