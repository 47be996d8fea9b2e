/*
 * Immutable comment that ties a message and its author to an item and a story, with an optional
 * parent, a reply count, reactions and timestamps.
 */
package io.brasarel.app.v2.entities.comments

import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.reactions.Reactions
import java.util.Date

data class Comment(
    val id: Long,
    val itemId: Long,
    val storyId: Long,
    val parent: Long?,
    val message: String,
    val author: User,
    val repliesCount: Int,
    val reactions: Reactions,
    val createdAt: Date,
    val updatedAt: Date?
)
