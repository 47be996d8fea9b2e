/*
 * Hosts the nested promoted-chat strip. It builds a horizontal inner list once per holder, wires
 * the see-all button, and forwards each new list to the inner adapter.
 */
package io.brasarel.promotions.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.ui.databinding.PromoItemChatsListBinding

class ChatPromotionViewHolder(
    private val binding: PromoItemChatsListBinding,
    onAllClick: () -> Unit,
    onPromotionClick: (PromotedChat) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = ChatPromotionItemAdapter(onPromotionClick)

    init {
        val linearLayoutManager = LinearLayoutManager(
            binding.root.context,
            RecyclerView.HORIZONTAL,
            false
        )

        binding.promoChatsList.adapter = adapter
        binding.promoChatsList.layoutManager = linearLayoutManager

        binding.promoSeeAll.setOnClickListener {
            onAllClick()
        }
    }

    fun bind(data: List<PromotedChat>) {
        // Scrolls back to the first item only when the chat id set changed. Updates to titles or
        // order keep the user's scroll position.
        if (adapter.setData(data)) {
            binding.promoChatsList.scrollToPosition(0)
        }
    }
}
