/*
 * Shows a user's feed sections in a RecyclerView. Choosing view types, creating holders and
 * binding them are all passed to a BaseNewsAdapter, while this adapter keeps the item list and the
 * current user itself. submitData replaces the whole list and setUser stores the user, and both
 * redraw every row. Each bind copies the user onto the holder. A single CardClickDelegateImpl is
 * set on each holder while it is attached to the window and cleared when it detaches. It turns
 * card callbacks into Event values for onClick, while onAction goes straight to BaseNewsAdapter.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.NewsAdapter
import io.brasarel.app.ui.adapter.NewsCell
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.domain.entity.CurrentUser

class UserPostsAdapter(private val onClick: (Event) -> Unit,val onAction:(BaseNewsAdapter.Action)->Unit) :RecyclerView.Adapter<NewsCell>() {
    /**
     * BaseNewsAdapter receives onAction, so those actions never pass through onClick or Event.
     */
    private val delegate=BaseNewsAdapter(onAction)
    private val data= mutableListOf<FeedSectionDto>()
    /**
     * One instance is shared by every holder.
     */
    private val holderDelegate=CardClickDelegateImpl()
    private var currentUser: CurrentUser?=null

    override fun getItemCount(): Int = data.size
    override fun getItemViewType(position: Int): Int {
        // The delegate gets a position lookup, and getOrNull returns null for an index outside the
        // list instead of throwing.
        return delegate.getItemViewType(position){
            data.getOrNull(it)
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setUser(user:CurrentUser?){
        currentUser=user
        // holder.user is set only in onBindViewHolder, so every row is rebound to pick up the new
        // user.
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun submitData(items:List<FeedSectionDto>){
        // Clearing and refilling replaces the list in place, and an empty list leaves the adapter
        // with zero items.
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: NewsCell, position: Int) {
        // The user is set before the delegate binds, so the holder already carries it during that
        // bind.
        holder.user = currentUser
        delegate.onBindViewHolder(holder,position){
            data.getOrNull(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsCell {
        return delegate.onCreateViewHolder(parent,viewType)
    }

    override fun onViewAttachedToWindow(holder: NewsCell) {
        // The delegate is cleared again in onViewDetachedFromWindow, so a holder carries it only
        // while attached.
        holder.delegate = holderDelegate
    }

    override fun onViewDetachedFromWindow(holder: NewsCell) {
        holder.delegate = null
    }

    /**
     * Each subclass wraps the arguments of one CardClickDelegate callback.
     */
    sealed class Event{
        data class OnCommentLike(val view: View,val post: PostTable,val comment: PostTable.PostComment):Event()
        data class OnCommentLongClick(val view: View,val comment: PostTable.PostComment):Event()
        data class OnTranslateClick(val view: View,val post: PostTable):Event()

        object OnPublicChatsClick:Event()
        data class OnCommentDelete(val comment: PostTable.PostComment):Event()
        data class OnMoreActionsClick(val view: View,val post: PostTable):Event()
        data class OnReactionsClick(val view: View,val post: PostTable,val reactions: ReactionsTable.Reactions):Event()
        data class OnStoryClick(val view: View,val story: PostTable.Story):Event()
        data class OnUserClick(val view: View,val userId: Long):Event()
        data class OnPostClick(val view: View,val post: PostTable):Event()
        data class OnChatClick(val chatId:Long):Event()
    }
    private inner class CardClickDelegateImpl:NewsAdapter.CardClickDelegate{
        override fun onChatClick(chatId: Long) {
            onClick(Event.OnChatClick(chatId))
        }
        override fun onCommentDelete(comment: PostTable.PostComment) {
            onClick(Event.OnCommentDelete(comment))
        }
        override fun onCommentLike(view: View, post: PostTable, comment: PostTable.PostComment) {
            onClick(Event.OnCommentLike(view, post, comment))
        }

        override fun onCommentLongClick(view: View, comment: PostTable.PostComment) {
            onClick(Event.OnCommentLongClick(view, comment))
        }

        override fun onMoreActionsClick(view: View, post: PostTable) {
            onClick(Event.OnMoreActionsClick(view, post))
        }

        override fun onPostClick(view: View, post: PostTable) {
            onClick(Event.OnPostClick(view, post))
        }
        override fun onPublicChatsClick() {
            onClick(Event.OnPublicChatsClick)
        }
        override fun onReactionsClick(view: View, post: PostTable, reactions: ReactionsTable.Reactions) {
            onClick(Event.OnReactionsClick(view, post, reactions))
        }

        override fun onStoryClick(view: View, story: PostTable.Story) {
            onClick(Event.OnStoryClick(view, story))
        }

        override fun onUserClick(view: View, userId: Long) {
            onClick(Event.OnUserClick(view,userId))
        }
        /**
         * This callback is reported as OnTranslateClick.
         */
        override fun onUserTranslateClick(view: View, post: PostTable) {
            onClick(Event.OnTranslateClick(view, post))
        }
        override fun updateScrollState(vh: NewsCell) {

        }
    }
}
