package io.brasarel.sdk.v2.data.db.comments

import androidx.room.Embedded

/** A row of CommentsDao.getCommentLiveData: a comment as stored. */
data class CommentView(
    @Embedded
    val comment: CommentTable,
)
