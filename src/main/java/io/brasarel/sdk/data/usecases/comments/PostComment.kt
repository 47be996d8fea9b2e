/*
 * Publishes a comment and reports its progress as a cold flow of CommentPublishState values. A
 * local image or video is uploaded first through onStatus, which forwards upload progress and
 * failure into the same channel and returns the finished upload. Attachments that are already
 * uploaded reuse their ids. For local attachments, an optimistic Comment.Attachment built from the
 * local uri replaces the server's attachment on the posted comment. On a successful post, the
 * post's stored comment count goes up by one before OnPosted is sent; a failed post sends Failure;
 * in both cases the channel is then closed.
 */
package io.brasarel.sdk.data.usecases.comments

import io.brasarel.sdk.data.api.comments.CommentsRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.entity.Comment
import io.brasarel.sdk.domain.usecases.files.FileUploadState
import io.brasarel.sdk.domain.usecases.files.UploadImage
import io.brasarel.sdk.domain.usecases.files.UploadVideo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class PostComment(
    val db: AppDatabase,
    val remote: CommentsRemote,
    val uploadImage: UploadImage,
    val uploadVideo: UploadVideo
) {
    operator fun invoke(
        storyId: Long,
        postId: Long,
        parentId: Long?,
        data: CommentData
    ): Flow<CommentPublishState> = callbackFlow {

        // -------------------------------------------------
        // 1. Upload attachment (if any)
        // -------------------------------------------------

        val attachmentId: AttachmentId? = when (val attachment = data.attachment) {

            is CommentData.Attachment.LocalImage -> {
                // If the upload flow ends without a Finished state this yields null, so the
                // comment is posted with no attachment and no optimistic preview.
                uploadImage(attachment.uri)
                    .onStatus(scope = this)
                    .let { state ->
                        val finished = state as? FileUploadState.Ended.Finished
                        finished?.let { AttachmentId.Image(it.id) }
                    }
            }

            is CommentData.Attachment.LocalVideo -> {
                uploadVideo(attachment.uri)
                    .onStatus(scope = this)
                    .let { state ->
                        val finished = state as? FileUploadState.Ended.Finished
                        finished?.let { AttachmentId.Video(it.id) }
                    }
            }

            is CommentData.Attachment.RemoteImage -> {
                // Remote attachments skip uploading, and step 2 gives them no optimistic
                // attachment, so the attachment returned by the server is kept.
                AttachmentId.Image(attachment.id)
            }

            is CommentData.Attachment.RemoteVideo -> {
                AttachmentId.Video(attachment.id)
            }

            null -> null
        }

        // -------------------------------------------------
        // 2. Create optimistic attachment
        // -------------------------------------------------

        val optimisticAttachment: Comment.Attachment? =
            when (val attachment = data.attachment) {

                is CommentData.Attachment.LocalImage -> {
                    // This is built only when the upload finished. Both url and thumb point at the
                    // local uri, so the UI can show the file while it is marked processing.
                    attachmentId?.let {
                        Comment.Attachment.Image(
                            id = it.id,
                            status = "processing",
                            url = attachment.uri.toString(),
                            thumb = attachment.uri.toString(),
                            height = attachment.height,
                            width = attachment.width
                        )
                    }
                }

                is CommentData.Attachment.LocalVideo -> {
                    attachmentId?.let {
                        Comment.Attachment.Video(
                            id = it.id,
                            status = "processing",
                            url = attachment.uri.toString(),
                            thumb = attachment.uri.toString(),
                            height = attachment.height,
                            width = attachment.width
                        )
                    }
                }

                else -> null
            }

        // -------------------------------------------------
        // 3. Build request
        // -------------------------------------------------

        val imageId = attachmentId?.imageId
        val videoId = attachmentId?.videoId

        // -------------------------------------------------
        // 4. Publish comment
        // -------------------------------------------------

        remote
            .postComment(
                storyId = storyId,
                postId = postId,
                parentId = parentId,
                comment = data.text,
                imageId = imageId,
                videoId = videoId
            )
            // Patch attachment for UI
            .map { comment ->
                comment.copy(
                    attachment = optimisticAttachment ?: comment.attachment
                )
            }
            // -------------------------------------------------
            // 5. Update database comment count
            // -------------------------------------------------
            .onSuccess {
                // This runs before the OnPosted send in the chain, so the database count is
                // already raised when the collector receives the posted comment; a failed post
                // leaves the count unchanged.
                db.allPostsDao().updateCommentCountBy(
                    postId = postId,
                    diff = 1
                )
            }
            // -------------------------------------------------
            // 6. Emit final state
            // -------------------------------------------------
            .onSuccess { comment ->
                send(CommentPublishState.OnPosted(comment))
            }
            .onFailure { error ->
                send(CommentPublishState.Failure(error))
            }

        // Closing the channel completes the flow for the collector once the final state has been
        // sent.
        close()

        // callbackFlow requires awaitClose; the channel is already closed, so this returns at once
        // with nothing to release.
        awaitClose { }
    }
}

/**
 * Collects an upload flow to its end, relaying each Progress as a CommentPublishState.Progress and
 * a Failed state as Failure into the caller's producer scope. It returns the last Finished state
 * seen, or null if none arrived.
 */
internal suspend fun Flow<FileUploadState>.onStatus(scope: ProducerScope<CommentPublishState>): FileUploadState.Ended.Finished? {
    var finishState: FileUploadState.Ended.Finished? = null
    onEach {
        when (it) {
            is FileUploadState.Progress -> scope.send(
                CommentPublishState.Progress(
                    it.written,
                    it.total
                )
            )
            else -> {}
        }
    }.onEach {
        when (it) {
            is FileUploadState.Ended.Failed -> {
                scope.send(CommentPublishState.Failure(it.reason))
                // Cancelling the producer scope cancels the publish coroutine, ending the flow
                // after the Failure has been sent.
                scope.cancel()
            }
            else -> {}
        }
    }.collect {
        // Only the latest Finished state is kept; Progress and Failed were already handled by the
        // two onEach steps above.
        when (it) {
            is FileUploadState.Ended.Finished -> finishState = it
            else -> {}
        }
    }
    return finishState
}
