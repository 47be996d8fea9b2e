/*
 * Room entity holding the same post fields as FeedPostsTable, but stored in the items table and
 * keyed by id alone rather than by channel and id.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import java.util.Date

@Entity(
    tableName = "items",
    primaryKeys = ["id"]
)
/**
 * Like FeedPostsTable, it passes the fixed values 0 and -1 to PostTable for every row.
 */
class ItemEntity(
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
