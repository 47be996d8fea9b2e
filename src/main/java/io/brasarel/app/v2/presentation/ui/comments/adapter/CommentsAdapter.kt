/*
 * Shows a list of comments in a RecyclerView, one swipe-reveal row per comment. New lists arrive
 * through submitData, which diffs them against the held copy by id and content before replacing
 * it, so only changed rows are updated. Changing permissions or signedIn instead rebinds every
 * row. The onClick callback is handed to each view holder, and Click carries the comment or post
 * an action refers to.
 */
package io.brasarel.app.v2.presentation.ui.comments.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.databinding.LiCommentBinding
import io.brasarel.app.v2.presentation.ui.comments.CommentViewHolder
import io.brasarel.app.v2.presentation.ui.comments.UserPermissions
import io.brasarel.base.views.SwipeRevealLayout
import io.brasarel.base.views.ViewBinderHelper
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.entity.Comment
import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged")
class CommentsAdapter(private val onClick: (Click) -> Unit) :
    RecyclerView.Adapter<CommentViewHolder>() {

    /**
     * Every variant carries the comment it targets, except PostDetails, which carries a post that
     * may be null.
     */
    sealed class Click {
        data class Like(val comment: Comment) : Click()
        data class Reply(val comment: Comment) : Click()
        data class Edit(val comment: Comment) : Click()
        data class Report(val comment: Comment) : Click()
        data class Delete(val comment: Comment) : Click()
        data class PostDetails(val post: PostEntity?) : Click()
    }

    private val data = ArrayList<Comment>()
    private val viewBinderHelper = ViewBinderHelper().apply {
        setOpenOnlyOne(true)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Starts as UserPermissions(-1, false); the observer ignores the old and new values, so any
     * assignment, even an equal one, rebinds all rows.
     */
    var permissions by Delegates.observable(
        UserPermissions(-1, false)
    ) { _, _, _ -> notifyDataSetChanged() }

    init {
        // Ids come from Comment.id in getItemId, so ids must be unique within the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return data[position].id
    }

    private var _signedIn: Boolean = false
    var signedIn: Boolean
        get() = _signedIn
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            _signedIn = value
            notifyDataSetChanged()
        }


    fun submitData(items: List<Comment>) {
        // Passing false for move detection means a reordered comment is reported as a removal plus
        // an insertion.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition].id == items[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition] == items[newItemPosition]
            }

            override fun getOldListSize(): Int {
                return data.size
            }

            override fun getNewListSize(): Int {
                return items.size
            }

        }, false)

        // The diff must be computed before this, because the callback reads the old list from
        // data.
        data.clear()
        data.addAll(items)

        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = data[position]
        holder.bind(permissions, comment, signedIn)
        // The cast works only if the item root is a SwipeRevealLayout, and the helper is keyed by
        // comment id rather than position.
        val layout = holder.itemView as SwipeRevealLayout
        viewBinderHelper.bind(layout, comment.id.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = LiCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding, onClick)
    }
}
