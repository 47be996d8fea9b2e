/*
 * Converts API comment beans into database comment rows, one for one and in order.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.api.beans.posts.common.PostCommentBean
import io.brasarel.sdk.data.db.tables.PostTable

/**
 * The author avatar is reduced to its URL. Reactions become a like count and a liked flag that is
 * set whenever an own reaction exists. A null attachment list stays null, and each attachment
 * keeps its own nullable video and image.
 */
internal fun List<PostCommentBean>.todb() = this.map {
  PostTable.PostComment(
    id = it.id,
    parentId = it.parentId,
    postId = it.itemId,
    storyId = it.storyId,
    createdAt = it.createdAt,
    updatedAt = it.updatedAt,
    text = it.text,
    author = PostTable.PostComment.Author(
      id = it.author.id,
      name = it.author.name,
      email = it.author.email,
      avatar = it.author.avatar?.url
    ),
    contentUpdatedAt = it.contentUpdatedAt,
    replies = it.replies,
    likes = it.reactions.like,
    liked = it.reactions.own != null,
    attachments = it.attachments?.map { at ->
      PostTable.PostComment.Attachment(
        at.video?.let { MapperUtil.todb(it) },
        at.image?.let { MapperUtil.todb(it) },
      )
    }
  )
}
