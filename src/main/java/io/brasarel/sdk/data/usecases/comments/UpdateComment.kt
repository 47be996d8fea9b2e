/*
 * Edits an existing comment and mirrors the edit into the local post cache. invoke first resolves
 * any attachment to an image or video id, uploading local files when needed. It then calls the
 * remote update and emits progress, result or failure states through a flow. On success,
 * updatedComment builds a local Comment from the request data and the resolved ids.
 * updatePostComments then writes that Comment into its post's stored comment list.
 */
package io.brasarel.sdk.data.usecases.comments

import io.brasarel.sdk.data.api.comments.CommentsRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableMedia
import io.brasarel.sdk.data.entity.Comment
import io.brasarel.sdk.domain.usecases.files.UploadImage
import io.brasarel.sdk.domain.usecases.files.UploadVideo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.Date

class UpdateComment internal constructor(
    private val db: AppDatabase,
    private val remote: CommentsRemote,
    private val uploadImage: UploadImage,
    private val uploadVideo: UploadVideo,
) {

    /**
     * Rewrites one comment inside the cached post identified by the comment's itemId; a null
     * comment leaves the database untouched.
     */
    internal suspend fun updatePostComments(comment: Comment?) {
        val c = comment ?: return
        db.allPostsDao().updatePost(c.itemId) { post ->
            post.copy(comments = post.comments.map {
                // Only the entry with the same id is replaced; every other comment passes through
                // unchanged.
                if (it.id == c.id) {
                    val content = c.content
                    val attachment = c.attachment
                    // At most one of image and video is non-null, because the attachment is either
                    // an Image, a Video or neither; a missing url is stored as an empty string.
                    val image = when (attachment) {
                        is Comment.Attachment.Image -> PostTableMedia.Image(
                            id = attachment.id,
                            holder = "",
                            width = attachment.width,
                            height = attachment.height,
                            url = attachment.url ?: "",
                            thumb = attachment.thumb
                        )
                        else -> null
                    }
                    val video = when (attachment) {
                        is Comment.Attachment.Video -> PostTableMedia.Video(
                            id = attachment.id,
                            holder = "",
                            width = attachment.width,
                            height = attachment.height,
                            url = attachment.url ?: "",
                            thumb = attachment.thumb
                        )
                        else -> null
                    }
                    // The timestamp is reset to the time of the edit. The attachments list holds
                    // one entry when there is media and is empty otherwise, so removing an
                    // attachment also clears it here.
                    it.copy(
                        text = content,
                        createdAt = Date(),
                        attachments = listOfNotNull(
                            if (image != null || video != null) PostTable.PostComment.Attachment(
                                video = video,
                                image = image
                            ) else null
                        )
                    )
                } else it
            })
        }
    }

    /**
     * Runs as a one-shot flow. It emits any upload states, then Progress(100, 100), then either
     * OnUpdated or Failure, and then completes.
     */
    suspend operator fun invoke(storyId: Long, postId: Long, commentId: Long, data: CommentData): Flow<out CommentPublishState> = callbackFlow {
        // Local files are uploaded first and their returned ids are used; a failed upload yields a
        // null id, so the update goes out without media. Remote attachments reuse their existing
        // id.
        val (imageId, videoId) = when (val a = data.attachment) {
            is CommentData.Attachment.LocalImage -> Pair(uploadImage(a.uri).onStatus(this)?.id, null)
            is CommentData.Attachment.LocalVideo -> Pair(null, uploadVideo(a.uri).onStatus(this)?.id)
            is CommentData.Attachment.RemoteImage -> Pair(a.id, null)
            is CommentData.Attachment.RemoteVideo -> Pair(null, a.id)
            null                                  -> Pair(null, null)
        }
        // Signals that the media step is done before the network update starts.
        this.send(CommentPublishState.Progress(100, 100))

        remote.updateComment(
            storyId = storyId,
            postId = postId,
            commentId = commentId,
            comment = data.text,
            imageId = imageId,
            videoId = videoId
        ).onSuccess {
            send(
                CommentPublishState.OnUpdated(updatedComment(
                    data, imageId, videoId))
            )
            // The cache is updated only after a successful remote call. If the request carried no
            // comment, updatedComment returns null and this becomes a no-op.
            updatePostComments(updatedComment(
                data, imageId, videoId))

        }.onFailure {
            send(CommentPublishState.Failure(it))
        }
        // Closing the channel ends the flow, so awaitClose returns immediately instead of
        // suspending.
        close()
        awaitClose { }
    }

    /**
     * Builds the post-edit comment shown locally; returns null when the request has no original
     * comment to copy.
     */
    private fun updatedComment(data: CommentData, imageId: Long?, videoId: Long?): Comment? {
        val c = data.comment ?: return null
        // Local media becomes a processing attachment that points at the device uri. It is dropped
        // if its upload produced no id. Remote media keeps the comment's current attachment as it
        // is.
        val attachment = when (val a = data.attachment) {
            is CommentData.Attachment.LocalImage  -> if (imageId != null) Comment.Attachment.Image(
                id = imageId,
                status = "processing",
                url = a.uri.toString(),
                thumb = a.uri.toString(),
                height = a.height,
                width = a.width,
            ) else null
            is CommentData.Attachment.LocalVideo  -> if (videoId != null) Comment.Attachment.Video(
                id = videoId,
                status = "processing",
                url = a.uri.toString(),
                thumb = a.uri.toString(),
                height = a.height,
                width = a.width,
            ) else null
            is CommentData.Attachment.RemoteImage -> c.attachment
            is CommentData.Attachment.RemoteVideo -> c.attachment
            null                                  -> null
        }
        // A null text is stored as an empty string.
        return c.copy(
            content = data.text ?: "",
            createdAt = Date(),
            attachment = attachment
        )
    }
}
