/*
 * Reports the outcomes of publishing a comment: posted, updated, progress counts, or failure with
 * its cause.
 */
package io.brasarel.sdk.data.usecases.comments

import io.brasarel.sdk.data.entity.Comment

sealed class CommentPublishState {
    data class OnPosted(val comment: Comment) : CommentPublishState()
    /**
     * Unlike OnPosted, the comment here may be null.
     */
    data class OnUpdated(val comment: Comment?) : CommentPublishState()
    data class Progress(val written: Long, val total: Long) : CommentPublishState()
    data class Failure(val reason: Throwable) : CommentPublishState()
}
