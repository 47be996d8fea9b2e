/*
 * Sealed hierarchy of post interactions, each carrying the clicked view and the post or comment it
 * belongs to.
 */
package io.brasarel.app.ui.adapter

import android.view.View

import io.brasarel.sdk.data.db.tables.PostTable

sealed class ClickEvent {
    sealed class PostClickEvent: ClickEvent() {
        data class MoreActionsClick(
            val view: View,
            val post: PostTable
        ): PostClickEvent()
        data class PostCommentLongClick(
            val view: View,
            val comment: PostTable.PostComment
        ): PostClickEvent()
    }
}
