/*
 * Wraps CommentsApi so that every call returns a Result instead of throwing, turning network
 * errors and conversion errors into failures. Response beans become domain values through their
 * toEntity conversions or by reading the reaction fields directly. Posting and updating build the
 * attachment list by the same rule, and updating also turns a false status from the server into a
 * failure.
 */
package io.brasarel.sdk.data.api.comments

import io.brasarel.sdk.data.entity.Comment

class CommentsRemote(
    private val api: CommentsApi
) {

    /**
     * mapCatching means an exception thrown by toEntity also becomes a failed Result rather than
     * escaping.
     */
    suspend fun getComments(storyId: Long, postId: Long): Result<Pair<Int, List<Comment>>>  {
        return runCatching { api.getComments(storyId, postId) }.mapCatching { it.toEntity() }
    }

    /**
     * The reaction is always "like"; the pair holds the likes count and whether the caller's own
     * reaction is present, which is true whenever own is non-null.
     */
    suspend fun likeComment(storyId: Long, postId: Long, commentId: Long): Result<Pair<Int, Boolean>> {
        return runCatching { api.likeComment(storyId, postId, commentId, "like") }
            .mapCatching { it.reactions.likes to (it.reactions.own != null) }
    }

    suspend fun postComment(
        storyId: Long,
        postId: Long,
        parentId: Long?,
        comment: String?,
        imageId: Long?,
        videoId: Long?
    ): Result<Comment> {
        return runCatching {
            // An image wins over a video: with imageId 5 and videoId 9, only Attachment(imageId =
            // 5) is sent, and with neither the list is empty rather than null.
            val attachments = if (imageId != null) {
                listOf(CommentsApi.Attachment(imageId = imageId))
            } else if (videoId != null) {
                listOf(CommentsApi.Attachment(videoId = videoId))
            } else {
                emptyList()
            }

            val request = CommentsApi.PostCommentRequest(
                parentId = parentId,
                comment = comment,
                attachments = attachments
            )

            // If toEntity returns null, the !! throws inside mapCatching, so the Result is a
            // failure.
            api.postComment(storyId, postId, request)
        }
        .mapCatching { it.toEntity()!! }
    }

    suspend fun deleteComment(storyId: Long, postId: Long, commentId: Long): Result<Unit> {
        return runCatching { api.deleteComment(storyId, postId, commentId) }
    }

    suspend fun updateComment(
        storyId: Long,
        postId: Long,
        commentId: Long,
        comment: String?,
        imageId: Long?,
        videoId: Long?
    ): Result<Unit> {
        return runCatching {
            // Same rule as postComment: an image takes precedence, and with no media the list is
            // empty.
            val attachments = if (imageId != null) {
                listOf(CommentsApi.Attachment(imageId = imageId))
            } else if (videoId != null) {
                listOf(CommentsApi.Attachment(videoId = videoId))
            } else {
                emptyList()
            }

            val request = CommentsApi.PostCommentRequest(
                parentId = null,
                comment = comment,
                attachments = attachments
            )

            // A false status makes takeIf yield null, so the exception is thrown inside
            // runCatching and the Result fails; a true status maps to Unit through the empty let.
            api.updateComment(storyId, postId, commentId, request)
                .takeIf { it.status }
                ?.let { }
                ?: throw IllegalStateException("Failed to update comment")
        }
    }
}
