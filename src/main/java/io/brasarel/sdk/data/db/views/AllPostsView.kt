package io.brasarel.sdk.data.db.views

import androidx.room.DatabaseView
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import java.util.Date

/**
 * Unions feed and posts, which share one column layout. DISTINCT merges rows that are identical in
 * every column, so a post stored unchanged in both tables appears once.
 */
@DatabaseView(
    viewName = "all_posts",
    value = "SELECT DISTINCT * FROM (SELECT * FROM feed UNION ALL SELECT * FROM posts)"
)
/**
 * Adds no state: every constructor argument passes unchanged to PostTable.
 */
class AllPostsView(
    id: Long,
    createdAt: Date,
    updatedAt: Date,
    publishedAt: Date,
    headline: String?,
    options: PostTable.Options,
    story: PostTable.Story,
    author: PostTable.Author?,
    content: PostTableContent,
    comments: List<PostTable.PostComment>,
    commentsCount: Int,
    locale: String,
    version: String,
    isPinnedToTopOfNewsFeed: Boolean,
    permissions: PostTable.Permissions,
    published: Boolean,
    tags: List<PostTable.Tag>,
) : PostTable(
    id =  id,
    createdAt = createdAt,
    updatedAt = updatedAt,
    publishedAt = publishedAt,
    headline = headline,
    options = options,
    story = story,
    author = author,
    content = content,
    comments = comments,
    commentsCount = commentsCount,
    locale = locale,
    version = version,
    isPinnedToTopOfNewsFeed = isPinnedToTopOfNewsFeed,
    permissions = permissions,
    published = published,
    tags = tags
)
