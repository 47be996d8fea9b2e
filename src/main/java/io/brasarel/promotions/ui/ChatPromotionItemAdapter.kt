/*
 * Adapter that shows one row per promoted chat and gives each holder the click callback. setData
 * diffs the new list against the held copy, swaps in the new list, then dispatches the diff so
 * only changed rows update.
 */
package io.brasarel.promotions.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.ui.databinding.PromoItemChatBinding

class ChatPromotionItemAdapter(
    val onClick: (PromotedChat) -> Unit,
) : RecyclerView.Adapter<ChatPromotionItemViewHolder>() {

    private val data: MutableList<PromotedChat> = mutableListOf()

    override fun getItemCount(): Int = data.size

    /**
     * Returns true when the set of chat ids has changed.
     */
    fun setData(promotions: List<PromotedChat>): Boolean {
        val currIds = data.map { it.chatId }
        val promoIds = promotions.map { it.chatId }
        // Compares ids as sets, ignoring order and repeats: [1,2] and [2,1,1] count as the same. A
        // reorder or a title change alone therefore makes setData return false.
        val same = currIds.containsAll(promoIds) && promoIds.containsAll(currIds)

        Log.d("ChatPromotion", "setData: chats = ${promotions.size}, ${promotions.joinToString { "${it.chatId}: ${it.title}" }}")
        // The diff is computed before data is replaced because the callbacks read the old list
        // from data. With detectMoves false, reordered items are reported as removes plus inserts.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = data.size

            override fun getNewListSize(): Int = promotions.size

            override fun areItemsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int,
            ): Boolean = data[oldItemPosition].chatId == promotions[newItemPosition].chatId

            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int,
            ): Boolean = data[oldItemPosition] == promotions[newItemPosition]
        }, false)

        // The list must be replaced before dispatching, so notified positions match what
        // getItemCount and onBindViewHolder now read.
        data.clear()
        data.addAll(promotions)

        result.dispatchUpdatesTo(this)
        return !same
    }

    override fun onBindViewHolder(holder: ChatPromotionItemViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ChatPromotionItemViewHolder {

        return ChatPromotionItemViewHolder(
            PromoItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick
        )
    }
}
