/*
 * Shows chats in a RecyclerView, keeping a private copy of the list and applying each new list as
 * a computed diff. Rows get the constructor's click callback when created and their chat when
 * bound.
 */
package io.brasarel.app.ui.adapter.hchats

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.databinding.LiHorizontalChatsItemBinding
import io.brasarel.sdk.data.db.tables.ChatTable

class HorizontalChatAdapter(
    private val onChatClick: (chatId: Long) -> Unit
): RecyclerView.Adapter<HorizontalChatItemVH>() {

    private val data = ArrayList<ChatTable>()

    override fun getItemCount() = data.size
    
    fun submitData(list: List<ChatTable>) {
        val callback = object : DiffUtil.Callback() {
            override fun getOldListSize() = data.size
            override fun getNewListSize() = list.size
            // Rows match by chatId, so going from old [1,2] to new [2,3] removes 1, inserts 3 and
            // keeps 2. Equal ids with unequal items count as changed and are rebound.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                return data[oldPosition].chatId == list[newPosition].chatId
            }
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                return data[oldPosition] == list[newPosition]
            }
        }
        // The diff must run before clear, since the callback reads data as the old list.
        val diffResult = DiffUtil.calculateDiff(callback)
        data.clear()
        data.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: HorizontalChatItemVH, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalChatItemVH {
        val binding = LiHorizontalChatsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HorizontalChatItemVH(binding, onChatClick)
    }
}
