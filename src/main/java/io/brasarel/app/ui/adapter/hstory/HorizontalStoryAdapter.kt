/*
 * Shows a horizontal list of posts, choosing a thread layout for thread posts and a plain post
 * layout for the rest. Its own copy of the posts is replaced through submitData, which diffs the
 * old list against the new one by post id. Each holder receives the shared action callback when
 * created and its post when bound.
 */
package io.brasarel.app.ui.adapter.hstory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.databinding.LiHorizontalPostBinding
import io.brasarel.app.databinding.LiHorizontalThreadBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTableContent

class HorizontalStoryAdapter(
    val onAction: (BaseNewsAdapter.Action) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = ArrayList<PostEntity>()

    override fun getItemCount() = data.size

    /**
     * Thread content gives TYPE_THREAD and everything else gives TYPE_OTHER; onCreateViewHolder
     * reads these same values back to pick the binding.
     */
    override fun getItemViewType(position: Int): Int {
        val content = data[position].post.content
        return if (content is PostTableContent.Thread) TYPE_THREAD else TYPE_OTHER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // Only the two holder types built in onCreateViewHolder are handled; any other holder is
        // left unbound.
        when (holder) {
            is HorizontalPostVH -> holder.bind(item)
            is HorizontalThreadVH -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_THREAD) {
            val binding = LiHorizontalThreadBinding.inflate(layoutInflater, parent, false)
            return HorizontalThreadVH(binding, onAction)
        } else {
            val binding = LiHorizontalPostBinding.inflate(layoutInflater, parent, false)
            return HorizontalPostVH(binding, onAction)
        }
    }

    fun submitData(list: List<PostEntity>) {
        val callback = object : DiffUtil.Callback() {
            override fun getOldListSize() = data.size

            override fun getNewListSize() = list.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                return data[oldPosition].post.id == list[newPosition].post.id
            }

            // Items with the same post id but unequal entities are treated as changed and rebound.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                return data[oldPosition] == list[newPosition]
            }
        }
        // Computed while data still holds the old list; clearing first would make the diff compare
        // the new list against nothing.
        val diffResult = DiffUtil.calculateDiff(callback)
        data.clear()
        data.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }

    companion object {
        const val TYPE_OTHER = 0
        const val TYPE_THREAD = 1
    }
}
