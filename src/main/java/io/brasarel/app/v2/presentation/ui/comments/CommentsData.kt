/*
 * Wraps the displayed comment list together with one pending UI action, which either names a
 * target comment and its index in that list or carries none.
 */
package io.brasarel.app.v2.presentation.ui.comments

import io.brasarel.sdk.data.entity.Comment

data class CommentsData(
    val comments: List<Comment>,

    val action: Action = Action.None(),
) {
    sealed class Action {
        class CommentAdd : Action()

        data class CommentEdit(
            val comment: Comment,
            val position: Int
        ) : Action()

        data class CommentFocus(
            val comment: Comment,
            val position: Int
        ) : Action()

        data class CommentReply(
            val comment: Comment,
            val position: Int
        ) : Action()

        class None : Action()

        /**
         * Declared in the body, so the data-class equals and hashCode of each action ignore it.
         */
        var handled: Boolean = false
    }
}
