/*
 * Turns deserialized comment beans into Comment entities, silently dropping any comment whose
 * required fields are missing instead of throwing. The response mapper runs each bean through the
 * comment mapper, filters out the nulls and keeps the server's count untouched. For attachments,
 * only the first list element is used, an image is preferred over a video, and defaults fill in a
 * missing status or size.
 */
package io.brasarel.sdk.data.api.comments

import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.media.VideoBean
import io.brasarel.sdk.data.api.comments.beans.CommentBean
import io.brasarel.sdk.data.api.comments.beans.CommentsResponseBean
import io.brasarel.sdk.data.entity.Comment

/**
 * Returns null as soon as a required field is null; parentId and contentUpdatedAt are the only
 * fields allowed to stay null.
 */
internal fun CommentBean.toEntity(): Comment? {
    val id = id ?: return null
    val storyId = storyId ?: return null
    val itemId = itemId ?: return null
    val parentId = parentId
    val hidden = hidden ?: return null
    val content = content ?: return null
    val createdAt = createdAt ?: return null
    val updatedAt = updatedAt ?: return null
    val contentUpdatedAt = contentUpdatedAt
    val likes = reactions?.likes ?: return null
    // reactions is non-null here because the line above already returned when reactions or likes
    // was null.
    val likedByUser = reactions.myReaction != null
    val author = author?.let {
        // This return exits toEntity itself, not just the let block, so an author missing id,
        // email or name drops the whole comment.
        val authorId = it.id ?: return null
        val email = it.email ?: return null
        val name = it.name ?: return null
        val avatarUrl = it.avatar?.url

        Comment.Author(
            id = authorId,
            email = email,
            name = name,
            avatar = avatarUrl
        )
    } ?: return null

    // A first attachment with no usable image or video yields a null attachment, but the comment
    // is still kept.
    val attachment = attachments?.firstOrNull()?.toEntity()

    return Comment(
        id = id,
        storyId = storyId,
        itemId = itemId,
        parentId = parentId,
        hidden = hidden,
        content = content,
        createdAt = createdAt,
        updatedAt = updatedAt,
        contentUpdatedAt = contentUpdatedAt,
        likes = likes,
        liked = likedByUser,
        author = author,
        attachment = attachment
    )
}

internal fun CommentsResponseBean.toEntity(): Pair<Int, List<Comment>> {
    // count is passed through unchanged, so it can be larger than the list after invalid comments
    // are filtered out.
    return Pair(count , data.mapNotNull { it.toEntity() })
}

internal fun CommentBean.Attachments.toEntity(): Comment.Attachment? {
    // Falls back to video when the image is absent or has no id.
    return image?.toEntity() ?: video?.toEntity()
}

private fun ImageBean.toEntity(): Comment.Attachment? {
    // Each missing dimension is defaulted on its own; for example, width 1080 with no height gives
    // height 9 and width 1080.
    return Comment.Attachment.Image(
        id = id ?: return null,
        status = status?.name ?: "processing",
        url = url,
        thumb = thumb,
        height = height ?: 9,
        width = width ?: 16
    )
}

private fun VideoBean.toEntity(): Comment.Attachment? {
    return Comment.Attachment.Video(
        id = id ?: return null,
        status = status?.name ?: "processing",
        url = url,
        thumb = thumb,
        height = height ?: 9,
        width = width ?: 16
    )
}
