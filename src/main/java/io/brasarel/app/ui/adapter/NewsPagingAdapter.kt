/*
 * A paging RecyclerView adapter for a mixed feed of PostEntity, Story and StoryTable items. It
 * hands view-type choice, holder creation and binding to a BaseNewsAdapter, along with a position
 * lookup that yields null instead of throwing. Holders get an inner click delegate only while
 * attached to the window, and that delegate forwards each call to the adapter's callback
 * properties or to click. DiffCallback lets paging tell moved rows from changed ones.
 * updateReactions and updateTranslations patch loaded posts in place and rebind only the rows
 * whose data really changed.
 */
package io.brasarel.app.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTable.PostComment
import io.brasarel.sdk.data.db.tables.PostTable.Story
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

class NewsPagingAdapter(val onAction: (BaseNewsAdapter.Action) -> Unit) :
    PagingDataAdapter<Any, NewsCell>(DiffCallback()), NewsAdapterBridge {
    override var onStoryClick: (view: View, story: Story) -> Unit = { _, _ -> }
    override var onUserClick: (view: View, userId: Long) -> Unit = { _, _ -> }
    override var onPostClick: (view: View, post: PostTable) -> Unit = { _, _ -> }
    override var onReactionsClick: (view: View, post: PostTable, reaction: ReactionsTable.Reactions) -> Unit =
        { _, _, _ -> }
    override var onMoreActionsClick: (view: View, post: PostTable) -> Unit = { _, _ -> }
    override var onShareClick: (view: View, post: PostTable) -> Unit = { _, _ -> }
    override var onCommentsClick: (view: View, post: PostTable, comment: PostComment?, isReply: Boolean, focusReply: Boolean) -> Unit =
        { _, _, _, _, _ -> }
    override var onCommentLike: (view: View, post: PostTable, comment: PostComment) -> Unit =
        { _, _, _ -> }
    override var onCommentDelete: (comment: PostComment) -> Unit = { _ -> }
    override var onTranslateClick: (view: View, post: PostTable) -> Unit = { _, _ -> }
    override var onCommentLongClick: (view: View, comment: PostComment) -> Unit = { _, _ -> }
    override var onChatClick: (userId: Long) -> Unit = { _ -> }
    override var onPublicChatsClick: () -> Unit = {}

    private val delegate = CardClickDelegateImpl()
    private val adapter = BaseNewsAdapter(onAction)

    /**
     * Any Throwable from getItem, such as an out-of-range position, becomes null. BaseNewsAdapter
     * receives this function as a reference rather than the items themselves. In
     * PagingDataAdapter, getItem also reports the access to the pager and may return null for a
     * placeholder.
     */
    private fun getItemOrNull(position: Int): Any? {
        return try {
            getItem(position)
        } catch (e: Throwable) {
            null
        }
    }

    override fun getItemViewType(position: Int): Int {
        return adapter.getItemViewType(position, ::getItemOrNull)
    }

    override fun onBindViewHolder(holder: NewsCell, position: Int) {
        adapter.onBindViewHolder(holder, position, ::getItemOrNull)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsCell {
        return adapter.onCreateViewHolder(parent, viewType)
    }

    /**
     * The delegate sends comment long clicks and more-actions clicks here as ClickEvent objects,
     * not to onCommentLongClick or onMoreActionsClick.
     */
    var click: (event: ClickEvent) -> Unit = {}

    class DiffCallback : DiffUtil.ItemCallback<Any>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: Any, new: Any): Boolean {
            // Posts and story tables are compared with equals, but a Story is compared only by
            // name. Two Story values with the same name are treated as unchanged even if other
            // fields differ, so their row is not rebound. Pairs of different types never match.
            return when {
                old is PostEntity && new is PostEntity -> {
                    old == new
                }

                old is Story && new is Story -> {
                    old.name == new.name
                }

                old is StoryTable && new is StoryTable -> {
                    old == new
                }

                else -> {
                    false
                }
            }
        }

        override fun areItemsTheSame(old: Any, new: Any): Boolean {
            // Identity is the id for each type, taken from post.id for a PostEntity. Because items
            // of different types are never the same item, a slot that turns from a Story into a
            // post is animated as a removal plus an insertion.
            return when {
                old is PostEntity && new is PostEntity -> {
                    old.post.id == new.post.id
                }

                old is Story && new is Story -> {
                    old.id == new.id
                }

                old is StoryTable && new is StoryTable -> {
                    old.id == new.id
                }

                else -> false
            }
        }
    }

    override fun onViewAttachedToWindow(holder: NewsCell) {
        // The delegate is set on attach and cleared on detach, so only holders on screen can
        // forward clicks.
        holder.delegate = delegate
    }

    override fun onViewDetachedFromWindow(holder: NewsCell) {
        holder.delegate = null
    }

    /**
     * This is an inner class, so each call reads the adapter's callback property at that moment.
     * Assigning a new lambda to, for example, onPostClick takes effect for cells that are already
     * bound.
     */
    private inner class CardClickDelegateImpl : NewsAdapter.CardClickDelegate {
        /**
         * Paging here keeps no per-cell scroll state, so this hook is left empty.
         */
        override fun updateScrollState(vh: NewsCell) {
            //no op
        }

        override fun onReactionsClick(
            view: View,
            post: PostTable,
            reactions: ReactionsTable.Reactions
        ) {
            this@NewsPagingAdapter.onReactionsClick(view, post, reactions)
        }

        override fun onPostClick(view: View, post: PostTable) {
            this@NewsPagingAdapter.onPostClick(view, post)
        }

        override fun onUserClick(view: View, userId: Long) {
            this@NewsPagingAdapter.onUserClick(view, userId)
        }

        override fun onCommentLongClick(view: View, comment: PostComment) {
            this@NewsPagingAdapter.click(ClickEvent.PostClickEvent.PostCommentLongClick(view, comment))
        }

        override fun onUserTranslateClick(view: View, post: PostTable) {
            this@NewsPagingAdapter.onTranslateClick(view, post)
        }

        override fun onMoreActionsClick(view: View, post: PostTable) {
            this@NewsPagingAdapter.click(ClickEvent.PostClickEvent.MoreActionsClick(view, post))
        }

        override fun onCommentLike(
            view: View,
            post: PostTable,
            comment: PostComment
        ) {
            this@NewsPagingAdapter.onCommentLike(view, post, comment)
        }

        override fun onCommentDelete(comment: PostComment) {
            this@NewsPagingAdapter.onCommentDelete(comment)
        }

        override fun onStoryClick(view: View, story: Story) {
            this@NewsPagingAdapter.onStoryClick(view, story)
        }

        override fun onChatClick(chatId: Long) {
            this@NewsPagingAdapter.onChatClick(chatId)
        }

        override fun onPublicChatsClick() {
            this@NewsPagingAdapter.onPublicChatsClick()
        }
    }

    /**
     * For each loaded position, this takes the first reaction whose postId matches the post's id.
     * The cost is items × reactions. Posts with no match keep the reactions they had.
     */
    fun updateReactions(reactions: List<ReactionsTable>) {
        val itemCount = itemCount
        for (i in 0 until itemCount) {
            (getItem(i) as? PostEntity)?.let { postEntity ->
                val reactionTable = reactions.firstOrNull {
                    it.postId == postEntity.post.id
                }

                if (reactionTable != null) {
                    // A rebind happens only when the matching reactions differ by equals. Example:
                    // posts with ids 5, 7 and 9, plus a list holding a changed entry for id 7,
                    // lead to exactly one notifyItemChanged, at position 1.
                    if (reactionTable != postEntity.reactions) {
                        // The entity is mutated in place. The PagingData list is not replaced, so
                        // DiffCallback is not involved in this update.
                        postEntity.reactions = reactionTable
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * The parameter holds translations despite its name. A translation matches a post when
     * TranslationEntity.id equals post.id, and the first match wins.
     */
    fun updateTranslations(reactions: List<TranslationEntity>) {
        val itemCount = itemCount
        for (i in 0 until itemCount) {
            (getItem(i) as? PostEntity)?.let { postEntity ->
                val translationEntity = reactions.firstOrNull {
                    it.id == postEntity.post.id
                }

                if (translationEntity != null) {
                    // As with reactions, equal translations cause no rebind, and an absent one
                    // leaves the old translation in place.
                    if (translationEntity != postEntity.translation) {
                        postEntity.translation = translationEntity
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * These are integer view-type codes. RecyclerView recycles holders by the value returned from
     * getItemViewType, so each cell kind needs its own number.
     */
    companion object {
        const val CELL_UNKNOWN = -1
        const val CELL_ARTICLE_DEFAULT = 1
        const val CELL_ARTICLE_BIG = 2
        const val CELL_ARTICLE_SMALL = 3
        const val CELL_SOCIAL = 4
        const val CELL_GALLERY = 5
        const val CELL_VIDEO = 6
        const val CELL_AUDIO = 7
        const val CELL_PDF = 8

        const val CELL_TEXT = 9
        const val CELL_THREAD = 10
        const val CELL_RICH_TEXT_DEFAULT = 11
        const val CELL_RICH_TEXT_BIG = 12
        const val CELL_RICH_TEXT_SMALL = 13

        const val CELL_STORY_DIVIDER = 16
        const val CELL_STORY_HEADER = 17

        const val CELL_LOADING = 256
    }
}
