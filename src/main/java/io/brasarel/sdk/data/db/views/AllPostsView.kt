package io.brasarel.sdk.data.db.views

import androidx.room.DatabaseView
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import java.util.Date

/**
 * Aliases map the prefixed content_, story_ and author_ columns onto the names PostTable expects.
 * Rows whose headline is null are left out. The SQL is a plain constant (annotation arguments
 * must be compile-time constants, so no trimMargin).
 */
@DatabaseView(
    viewName = "posts",
    value = """SELECT 
id, 
created_at, 
updated_at, 
published_at, 
content_headline headline,
content_options options,
story_id storyId, 
story_title storyTitle, 
author_id authorId, 
author_name authorName, 
author_avatar authorAvatar, 
content_content content,
comments,
locale,
version,
is_pinned_to_top_of_news_feed isPinnedToTopOfNewsFeed,
permissions,
published,
tags
FROM posts
WHERE content_headline IS NOT NULL 
"""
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
