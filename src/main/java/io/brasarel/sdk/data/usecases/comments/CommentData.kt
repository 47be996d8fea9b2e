/*
 * Holds a comment's content: an optional Comment, optional text and at most one attachment.
 */
package io.brasarel.sdk.data.usecases.comments

import android.net.Uri
import io.brasarel.sdk.data.entity.Comment

data class CommentData(
    val comment: Comment?,
    val text: String?,
    val attachment: Attachment?
) {
    /**
     * Local variants carry a device Uri with width and height, while remote variants carry an id
     * and a uri string.
     */
    sealed class Attachment {
        data class LocalImage(val uri: Uri, val width: Int, val height: Int) : Attachment()
        data class LocalVideo(val uri: Uri, val width: Int, val height: Int) : Attachment()
        data class RemoteImage(val id: Long, val uri: String) : Attachment()
        data class RemoteVideo(val id: Long, val uri: String) : Attachment()
    }
}
