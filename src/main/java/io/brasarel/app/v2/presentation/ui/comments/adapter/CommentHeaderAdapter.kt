/*
 * Supplies the single header row of the comments list, which shows the post being discussed.
 * Assigning post triggers a rebind, and each holder receives the shared click callback.
 */
package io.brasarel.app.v2.presentation.ui.comments.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.databinding.LiCommentHeaderBinding
import io.brasarel.sdk.data.db.dto.PostEntity

import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged")
@Suppress("detekt.UnusedPrivateMember")
class CommentHeaderAdapter(
    private val onClick: (CommentsAdapter.Click.PostDetails) -> Unit
): RecyclerView.Adapter<CommentHeaderViewHolder>() {

    /**
     * Nothing here reassigns size, so exactly one row exists even while post is null.
     */
    private var size = 1
    /**
     * A full rebind runs only when the new value is unequal to the old one, so assigning the same
     * post again does nothing.
     */
    var post: PostEntity? by Delegates.observable(null) { _, oldValue, newValue ->
        if(oldValue != newValue) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = size

    override fun onBindViewHolder(holder: CommentHeaderViewHolder, position: Int) {
        holder.bind(post)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommentHeaderViewHolder {
        val binding = LiCommentHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CommentHeaderViewHolder(binding, onClick)
    }
}
