/*
 * Outer adapter that shows the whole promotion strip as a single row, or nothing when the list is
 * empty. It passes the full list into that row's holder.
 */
package io.brasarel.promotions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.ui.databinding.PromoItemChatsListBinding

class ChatPromotionsAdapter(
    private val onAllClick: () -> Unit,
    private val onPromotionClick: (PromotedChat) -> Unit,
) : RecyclerView.Adapter<ChatPromotionViewHolder>() {

    private val data: MutableList<PromotedChat> = mutableListOf()

    override fun getItemCount(): Int = if (data.isNotEmpty()) 1 else 0

    @SuppressLint("NotifyDataSetChanged")
    fun setData(promotions: List<PromotedChat>) {
        // Returns early when each list contains all of the other's elements. Elements are compared
        // by data-class equality with order ignored, so no rebind happens.
        if (promotions.containsAll(data) && data.containsAll(promotions)) {
            return
        }

        data.clear()
        data.addAll(promotions)
        // A full refresh is enough because there is at most one row, and it also switches that row
        // between shown and hidden.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChatPromotionViewHolder, position: Int) {
        holder.bind(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ChatPromotionViewHolder {
        return ChatPromotionViewHolder(
            PromoItemChatsListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onAllClick,
            onPromotionClick,
        )
    }
}
