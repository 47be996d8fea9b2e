/*
 * Section cell that holds a horizontal chat list, sorts the section's chats newest first and hides
 * itself when there are none.
 */
package io.brasarel.app.ui.adapter.hchats

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.databinding.LiHorizontalChatsBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.NewsCell
import io.brasarel.sdk.data.db.dto.FeedSectionDto

class HorizontalChatsSectionVH(
    private val binding: LiHorizontalChatsBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit
): NewsCell(binding, onAction) {

    /**
     * Chat clicks and see-all clicks go to the delegate; while it is null they are dropped.
     */
    private val adapter = HorizontalChatAdapter {
        delegate?.onChatClick(it)
    }

    init {
        binding.promoChats.adapter = adapter
        binding.promoChats.layoutManager = LinearLayoutManager(
            binding.root.context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.promoSeeAll.setOnClickListener {
            delegate?.onPublicChatsClick()
        }
    }

    override fun bind(data: Any?) {
        // Data of another type leaves the shown chats as they were.
        val dto = data as? FeedSectionDto ?: return
        val chats = dto.chats ?: emptyList()
        adapter.submitData(chats.sortedByDescending { it.created })
        // An empty list still clears the old rows before the root is hidden.
        binding.root.isVisible = chats.isNotEmpty()
    }
}
