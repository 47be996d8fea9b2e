/*
 * Keeps the current comment thread and its pending action in one observable property and
 * republishes each new value through LiveData. Every mutator builds a fresh CommentsData, usually
 * after sortComments has rebuilt the thread order, and assigns it. The delegate's callback then
 * sets liveData.value, so mutators must run on the main thread. Action positions are indexes into
 * the very list stored beside them.
 */
package io.brasarel.app.v2.presentation.ui.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.brasarel.base.arch.asLiveData
import io.brasarel.sdk.data.entity.Comment
import kotlin.properties.Delegates

class CommentsStorage {
    /**
     * Starts with the same empty data as the property below, because the delegate's initial value
     * never fires onChange.
     */
    private val liveData: MutableLiveData<CommentsData> =
        MutableLiveData(
            CommentsData(
                comments = emptyList()
            )
        )

    /**
     * Each assignment fires onChange and reaches observers, even when the new value equals the old
     * one.
     */
    private var comments: CommentsData by Delegates.observable(
        CommentsData(comments = emptyList()),
        onChange = { _, _, value -> liveData.value = value }
    )

    // Top-level comments ordered by creation time, each followed by its replies in creation order.
    private fun sortComments(comments: List<Comment>): List<Comment> =
        comments.asSequence()
            .filter { it.parentId == null }
            .map { parent ->
                val replies = comments
                    .filter { it.parentId == parent.id }
                    .sortedBy { it.createdAt.time }

                // Only comments with a null parentId become roots, so replies to missing comments
                // or to other replies are dropped. For example, roots B (t=1) and A (t=2) plus
                // reply r to A (t=3) yield [B, A, r].
                Pair(parent, replies)
            }
            .sortedBy { it.first.createdAt.time }
            .map { listOf(it.first) + it.second }
            .flatten()
            .toList()

    /**
     * Focuses the new comment at its sorted index; that index is -1 if sorting drops it.
     */
    fun add(comment: Comment) {
        val list = sortComments(comments = comments.comments + comment)

        comments = CommentsData(
            comments = list,
            action = CommentsData.Action.CommentFocus(
                comment = comment,
                position = list.indexOfFirst { it.id == comment.id },
            )
        )
    }

    /**
     * Removes the comment and its direct replies, then re-sorts and clears the action.
     */
    fun delete(id: Long) {
        val list = list()
            .filter { it.id != id }
            .filter { it.parentId != id }
            .let { sortComments(comments = it) }

        comments = CommentsData(
            comments = list,
            action = CommentsData.Action.None(),
        )
    }

    /**
     * Returns null and publishes nothing when the id is absent; otherwise it marks the comment for
     * editing at its current index.
     */
    fun edit(commentId: Long): Comment? =
        comments.comments.find { it.id == commentId }?.also {
            comments = CommentsData(
                comments = comments.comments,
                action = CommentsData.Action.CommentEdit(
                    comment = it,
                    position = comments.comments.indexOfFirst { it.id == commentId },
                )
            )
        }

    /**
     * A null id short-circuits to null without searching.
     */
    fun getById(commentId: Long?): Comment? =
        if (commentId == null) {
            null
        } else {
            list().find { it.id == commentId }
        }

    fun list(): List<Comment> = comments.comments

    fun liveData(): LiveData<CommentsData> = liveData.asLiveData()

    /**
     * Works like edit, but the action it sets is CommentReply.
     */
    fun reply(commentId: Long): Comment? =
        comments.comments.find { it.id == commentId }?.also {
            comments = CommentsData(
                comments = comments.comments,
                action = CommentsData.Action.CommentReply(
                    comment = it,
                    position = comments.comments.indexOfFirst { it.id == commentId },
                )
            )
        }

    /**
     * Replaces the whole list after sorting; each call without an action gets a new None instance.
     */
    fun set(
        comments: List<Comment>,
        action: CommentsData.Action = CommentsData.Action.None(),
    ) {
        val list = sortComments(comments = comments)

        this.comments = CommentsData(
            comments = list,
            action = action,
        )
    }

    /**
     * Signals that a comment was added without naming which one.
     */
    fun setWithAdd(comments: List<Comment>) {
        val list = sortComments(comments = comments)

        this.comments = CommentsData(
            comments = list,
            action = CommentsData.Action.CommentAdd(),
        )
    }

    /**
     * Falls back to a None action when the id is missing from the sorted list, including when
     * sorting dropped it.
     */
    fun setWithEdit(comments: List<Comment>, commentId: Long) {
        val list = sortComments(comments = comments)

        val comment = list.find { it.id == commentId }

        if (comment == null) {
            this.comments = CommentsData(
                comments = list,
                action = CommentsData.Action.None(),
            )
        } else {
            this.comments = CommentsData(
                comments = list,
                action = CommentsData.Action.CommentEdit(
                    comment = comment,
                    position = list.indexOfFirst { it.id == commentId },
                )
            )
        }
    }

    /**
     * Uses the same lookup as setWithEdit and produces a CommentFocus action.
     */
    fun setWithFocus(comments: List<Comment>, commentId: Long) {
        val list = sortComments(comments = comments)

        val comment = list.find { it.id == commentId }

        if (comment == null) {
            this.comments = CommentsData(
                comments = list,
                action = CommentsData.Action.None(),
            )
        } else {
            this.comments = CommentsData(
                comments = list,
                action = CommentsData.Action.CommentFocus(
                    comment = comment,
                    position = list.indexOfFirst { it.id == commentId },
                )
            )
        }
    }

    /**
     * Uses the same lookup as setWithEdit and produces a CommentReply action.
     */
    fun setWithReply(comments: List<Comment>, commentId: Long) {
        val list = sortComments(comments = comments)

        val comment = list.find { it.id == commentId }

        if (comment == null) {
            this.comments = CommentsData(
                comments = list,
                action = CommentsData.Action.None(),
            )
        } else {
            this.comments = CommentsData(
                comments = list,
                action = CommentsData.Action.CommentReply(
                    comment = comment,
                    position = list.indexOfFirst { it.id == commentId },
                )
            )
        }
    }

    /**
     * Applies block to every comment with this id and keeps the existing order without re-sorting.
     * It publishes with a None action even if nothing matched.
     */
    fun updateById(id: Long, block: (comment: Comment) -> Comment) {
        val list = comments.comments.map { comment ->
            if (comment.id != id) {
                comment
            } else {
                block(comment)
            }
        }

        comments = CommentsData(
            comments = list,
            action = CommentsData.Action.None(),
        )
    }
}
