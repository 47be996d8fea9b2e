/*
 * Binds one promoted chat to a row. It loads a circle-cropped avatar, sets the title and type
 * icon, and sends taps on the whole row to the click callback.
 */
package io.brasarel.promotions.ui

import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import io.kit.base.glide.textImage
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.ui.databinding.PromoItemChatBinding

class ChatPromotionItemViewHolder(
    private val binding: PromoItemChatBinding,
    private val onClick: (PromotedChat) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(promotion: PromotedChat) {
        val avatar = binding.avatar

        // When image is null, a title-based image is loaded instead. The request is asynchronous,
        // so the avatar may appear after bind returns.
        Coil.imageLoader(avatar.context).enqueue(
            ImageRequest.Builder(avatar.context)
                .data(promotion.image ?: promotion.title.textImage())
                .target(avatar)
                .transformations(CircleCropTransformation())
                .build()
        )

        binding.title.text = promotion.title

        // The listener is replaced on every bind, so a recycled row reports the chat it currently
        // shows.
        binding.root.setOnClickListener { onClick(promotion) }

        binding.type.setImageResource(
            when (promotion.type) {
                PromotedChat.Type.PublicChat -> R.drawable.promo_ic_chat_public
                PromotedChat.Type.GroupChat -> R.drawable.promo_ic_chat_all_read
            }
        )
    }
}
