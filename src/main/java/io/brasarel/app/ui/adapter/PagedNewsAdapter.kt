/*
 * A paged news feed adapter that builds on BaseNewsAdapter and its differ, and exposes every card
 * callback as a lambda that can be replaced. Cell events reach these lambdas through one shared
 * delegate. A cell holds the delegate only while it is attached to the window. Each cell's inner
 * scroll state is saved under its adapter position and restored when that position is bound again.
 */
package io.brasarel.app.ui.adapter

import android.os.Parcelable
import android.view.View
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable

class PagedNewsAdapter(
    val onAction: (BaseNewsAdapter.Action) -> Unit
) : BasePagedAdapter<Any, NewsCell>(BaseNewsAdapter(onAction), BaseNewsAdapterDiffer()),
    NewsAdapterBridge {

    /**
     * Only the saved scroll states are dropped. The keys are positions, so states kept from an
     * earlier list would otherwise be restored onto whatever cell later binds at the same
     * position.
     */
    fun clear() {
        scrollPositions.clear()
    }

    /**
     * Each method reads the adapter's lambda property when the event happens, so a property
     * reassigned after construction still takes effect. Note that onUserTranslateClick is routed
     * to onTranslateClick.
     */
    private inner class CardClickDelegateImpl : NewsAdapter.CardClickDelegate {
        override fun onChatClick(chatId: Long) {
            this@PagedNewsAdapter.onChatClick(chatId)
        }

        override fun onCommentDelete(comment: PostTable.PostComment) {
            this@PagedNewsAdapter.onCommentDelete(comment)
        }

        override fun onCommentLike(
            view: View,
            post: PostTable,
            comment: PostTable.PostComment
        ) {
            this@PagedNewsAdapter.onCommentLike(view, post, comment)
        }

        override fun onCommentLongClick(view: View, comment: PostTable.PostComment) {
            this@PagedNewsAdapter.onCommentLongClick(view, comment)
        }

        override fun onMoreActionsClick(view: View, post: PostTable) {
            this@PagedNewsAdapter.onMoreActionsClick(view, post)
        }

        override fun onPostClick(view: View, post: PostTable) {
            this@PagedNewsAdapter.onPostClick(view, post)
        }

        override fun onPublicChatsClick() {
            this@PagedNewsAdapter.onPublicChatsClick()
        }

        override fun onReactionsClick(
            view: View,
            post: PostTable,
            reactions: ReactionsTable.Reactions
        ) {
            this@PagedNewsAdapter.onReactionsClick(view, post, reactions)
        }

        override fun onStoryClick(view: View, story: PostTable.Story) {
            this@PagedNewsAdapter.onStoryClick(view, story)
        }

        override fun onUserClick(view: View, userId: Long) {
            this@PagedNewsAdapter.onUserClick(view, userId)
        }

        override fun onUserTranslateClick(view: View, post: PostTable) {
            this@PagedNewsAdapter.onTranslateClick(view, post)
        }

        override fun updateScrollState(vh: NewsCell) {
            // For example, a cell at absolute position 5 stores its state under key 5, replacing
            // any older entry. When the position is unknown, RecyclerView reports NO_POSITION
            // (-1), and the state is stored under -1.
            scrollPositions[vh.absoluteAdapterPosition] = vh.saveScrollPosition()
        }
    }

    /**
     * Each callback defaults to a no-op, so events that arrive before a caller assigns one are
     * ignored.
     */
    override var onUserClick: (view: View, userId: Long) -> Unit = { _, _ -> }

    override var onPostClick: (view: View, post: PostTable) -> Unit = { _, _ -> }

    override var onReactionsClick: (
        view: View,
        post: PostTable,
        reactions: ReactionsTable.Reactions
    ) -> Unit = { _, _, _ -> }

    override var onMoreActionsClick: (view: View, post: PostTable) -> Unit = { _, _ -> }

    override var onCommentLike: (
        view: View,
        post: PostTable,
        comment: PostTable.PostComment
    ) -> Unit = { _, _, _ -> }

    override var onTranslateClick: (view: View, post: PostTable) -> Unit = { _, _ -> }

    override var onCommentLongClick: (view: View, comment: PostTable.PostComment) -> Unit =
        { _, _ -> }

    override var onCommentDelete: (comment: PostTable.PostComment) -> Unit = {}

    override var onShareClick: (view: View, post: PostTable) -> Unit = { _, _ -> }

    override var onCommentsClick: (
        view: View,
        post: PostTable,
        comment: PostTable.PostComment?,
        scrollToComments: Boolean,
        switchKeyboard: Boolean
    ) -> Unit =
        { _, _, _, _, _ -> }

    override var onChatClick: (chatId: Long) -> Unit = {}

    override var onPublicChatsClick: () -> Unit = {}

    /**
     * One instance is shared by every attached cell.
     */
    private val delegate = CardClickDelegateImpl()

    override var onStoryClick: (view: View, story: PostTable.Story) -> Unit = { _, _ -> }

    // Saved scroll state of each cell, keyed by adapter position
    private val scrollPositions = mutableMapOf<Int, Parcelable?>()

    override fun onBindViewHolder(holder: NewsCell, position: Int) {
        super.onBindViewHolder(holder, position)
        // This runs after the base bind, so the cell's content is set before its scroll state is
        // applied. A position that was never saved passes null.
        holder.restoreScrollPosition(scrollPositions[holder.absoluteAdapterPosition])
    }

    override fun onViewAttachedToWindow(holder: NewsCell) {
        holder.delegate = delegate
    }

    override fun onViewDetachedFromWindow(holder: NewsCell) {
        // Clearing the delegate on detach stops offscreen cells from forwarding events into the
        // adapter's callbacks.
        holder.delegate = null
    }

}
