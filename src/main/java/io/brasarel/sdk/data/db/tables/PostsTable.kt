/*
 * Registers post data as a Room entity named by PostTableConstants.TABLE_NAME by subclassing
 * PostTable and forwarding all seventeen constructor arguments by name.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import java.util.Date

/**
 * These parameters are plain, not val, so this class declares no properties of its own; every
 * column the entity gets has to come from what PostTable declares.
 */
@Entity(tableName = PostTableConstants.TABLE_NAME)
class PostsTable(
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
	permissions: PostTable.Permissions,
	isPinnedToTopOfNewsFeed: Boolean,
	published: Boolean,
	tags: List<PostTable.Tag>
): PostTable(
	id = id,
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
	permissions = permissions,
	isPinnedToTopOfNewsFeed = isPinnedToTopOfNewsFeed,
	published = published,
	tags = tags
)
