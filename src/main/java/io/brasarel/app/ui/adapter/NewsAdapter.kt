/*
 * Feeds a RecyclerView with a mixed list of posts, stories and other items, keeping the list
 * itself but handing view-type lookup, holder creation and binding to a BaseNewsAdapter.
 * submitData diffs the new list against the stored one, swaps the stored contents, then dispatches
 * the changes. While attached to the window, each cell holds one shared click delegate, which
 * passes clicks on to this adapter's replaceable callback properties; those default to doing
 * nothing. The companion object holds the integer codes for cell kinds.
 */
package io.brasarel.app.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable

class NewsAdapter(val onAction: ((BaseNewsAdapter.Action) -> Unit)) : RecyclerView.Adapter<NewsCell>(),
    NewsAdapterBridge {

    /**
     * Items match only when both are the same one of three kinds. A PostEntity next to a
     * StoryTable, or any other type, never matches, so DiffUtil treats the pair as a removal plus
     * an insertion rather than a change.
     */
    class DiffCallback : DiffUtil.ItemCallback<Any>() {

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Stories count as unchanged when their names are equal, so a story with the same id
            // and name but other new fields is not rebound. PostEntity and StoryTable use full
            // equals. For example, two PostEntity values with post id 5 that differ in one field
            // are the same item with changed contents, which gives a change notification at that
            // position.
            return if (oldItem is PostEntity && newItem is PostEntity) oldItem == newItem
            else if (oldItem is PostTable.Story && newItem is PostTable.Story) oldItem.name == newItem.name
            else if (oldItem is StoryTable && newItem is StoryTable) oldItem == newItem
            else false
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // A PostEntity is identified by the id of its nested post, not by the entity itself.
            return if (oldItem is PostEntity && newItem is PostEntity) oldItem.post.id == newItem.post.id
            else if (oldItem is PostTable.Story && newItem is PostTable.Story) oldItem.id == newItem.id
            else if (oldItem is StoryTable && newItem is StoryTable) oldItem.id == newItem.id
            else false
        }
    }

    /**
     * Callbacks a NewsCell calls on the delegate it receives while it is attached.
     */
    interface CardClickDelegate {
        fun onChatClick(chatId: Long)

        fun onCommentDelete(comment: PostTable.PostComment)

        fun onCommentLike(view: View, post: PostTable, comment: PostTable.PostComment)

        fun onCommentLongClick(view: View, comment: PostTable.PostComment)

        fun onMoreActionsClick(view: View, post: PostTable)

        fun onPostClick(view: View, post: PostTable)

        fun onPublicChatsClick()

        fun onReactionsClick(view: View, post: PostTable, reactions: ReactionsTable.Reactions)

        fun onStoryClick(view: View, story: PostTable.Story)

        fun onUserClick(view: View, userId: Long)

        fun onUserTranslateClick(view: View, post: PostTable)

        fun updateScrollState(vh: NewsCell)
    }

    /**
     * Each method reads the adapter's property at call time, so a callback reassigned after cells
     * are attached takes effect without rebinding.
     */
    private inner class CardClickDelegateImpl : CardClickDelegate {
        override fun updateScrollState(vh: NewsCell) {
            // Scroll state is not tracked by this adapter
        }

        override fun onStoryClick(view: View, story: PostTable.Story) {
            this@NewsAdapter.onStoryClick(view, story)
        }

        override fun onUserClick(view: View, userId: Long) {
            this@NewsAdapter.onUserClick(view, userId)
        }

        override fun onPostClick(view: View, post: PostTable) {
            this@NewsAdapter.onPostClick(view, post)
        }

        override fun onReactionsClick(
            view: View,
            post: PostTable,
            reactions: ReactionsTable.Reactions
        ) {
            this@NewsAdapter.onReactionsClick(view, post, reactions)
        }

        override fun onMoreActionsClick(view: View, post: PostTable) {
            this@NewsAdapter.onMoreActionsClick(view, post)
        }

        override fun onCommentLike(view: View, post: PostTable, comment: PostTable.PostComment) {
            this@NewsAdapter.onCommentLike(view, post, comment)
        }

        override fun onUserTranslateClick(view: View, post: PostTable) {
            // The cell's translate click is sent to onTranslateClick.
            onTranslateClick(view, post)
        }

        override fun onCommentLongClick(view: View, comment: PostTable.PostComment) {
            this@NewsAdapter.onCommentLongClick(view, comment)
        }

        override fun onCommentDelete(comment: PostTable.PostComment) {
            this@NewsAdapter.onCommentDelete(comment)
        }

        override fun onChatClick(chatId: Long) {
            this@NewsAdapter.onChatClick(chatId)
        }

        override fun onPublicChatsClick() {
            this@NewsAdapter.onPublicChatsClick()
        }
    }


    /**
     * No-op defaults let the delegate forward a click safely before the host assigns a handler.
     */
    override var onStoryClick: ((View, PostTable.Story) -> Unit) = { _, _ -> }
    override var onUserClick: (View, Long) -> Unit = { _, _ -> }
    override var onPostClick: (View, PostTable) -> Unit = { _, _ -> }
    override var onReactionsClick: ((View, PostTable, ReactionsTable.Reactions) -> Unit) =
        { _, _, _ -> }
    override var onMoreActionsClick: ((View, PostTable) -> Unit) = { _, _ -> }
    override var onCommentLike: ((View, PostTable, PostTable.PostComment) -> Unit) =
        { _, _, _ -> }
    override var onTranslateClick: ((View, PostTable) -> Unit) = { _, _ -> }
    override var onCommentLongClick: ((View, PostTable.PostComment) -> Unit) = { _, _ -> }
    override var onCommentDelete: ((PostTable.PostComment) -> Unit) = { _ -> }
    override var onShareClick: ((View, PostTable) -> Unit) = { _, _ -> }
    override var onCommentsClick: ((View, PostTable, PostTable.PostComment?, Boolean, Boolean) -> Unit) =
        { _, _, _, _, _ -> }
    override var onChatClick: ((Long) -> Unit) = { _ -> }
    override var onPublicChatsClick: (() -> Unit) = {}


    /**
     * One instance is shared by every attached cell.
     */
    private val delegate = CardClickDelegateImpl()

    private val adapter = BaseNewsAdapter(onAction)
    /**
     * Current item list; getItem returns null for an index outside it instead of throwing.
     */
    private val data: ArrayList<Any> = arrayListOf()

    private fun getItem(index: Int): Any? {
        return data.getOrNull(index)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The function reference lets BaseNewsAdapter read items from this adapter's list by
        // position.
        return adapter.getItemViewType(position, ::getItem)
    }

    fun submitData(items: List<Any>) {
        // The diff runs synchronously on the calling thread, comparing the stored list as the old
        // list with the incoming items as the new list.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            private val differ = DiffCallback()

            override fun getOldListSize(): Int = data.size

            override fun getNewListSize(): Int = items.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = data[oldItemPosition]
                val newItem = items[newItemPosition]
                return differ.areItemsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = data[oldItemPosition]
                val newItem = items[newItemPosition]
                return differ.areContentsTheSame(oldItem, newItem)
            }
        })

        // Order matters: the diff callbacks read data, so data must still hold the old items while
        // the diff is computed, and it must hold the new items before updates are dispatched so
        // that the notified positions match getItemCount. addAll copies the references, so later
        // changes to the caller's list do not reach this adapter.
        data.clear()
        data.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }


    override fun onViewAttachedToWindow(holder: NewsCell) {
        // The delegate is given only on attach, so a cell that is bound but not yet attached has
        // no delegate to forward clicks to.
        holder.delegate = delegate
    }

    override fun onViewDetachedFromWindow(holder: NewsCell) {
        // Clearing on detach means an off-screen cell keeps no link back to this adapter's
        // callbacks.
        holder.delegate = null
    }

    override fun onBindViewHolder(holder: NewsCell, position: Int) {
        adapter.onBindViewHolder(holder, position, ::getItem)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsCell {
        return adapter.onCreateViewHolder(parent, viewType)
    }

    companion object {
        /**
         * View-type codes; each must be distinct so that RecyclerView keeps a separate holder pool
         * for each cell kind.
         */
        const val CELL_UNKNOWN = -1
        const val CELL_LOADING = 256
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
        const val CELL_STORY_POSTS = 18

        const val CELL_PROMO_CHATS = 19
    }
}
