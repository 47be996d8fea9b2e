/*
 * Binds one chat to a row: a round avatar, the title, an icon chosen by access type, and a click
 * that reports the chat's id.
 */
package io.brasarel.app.ui.adapter.hchats

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.CircleCropTransformation

import io.kit.base.glide.textImage
import io.brasarel.app.databinding.LiHorizontalChatsItemBinding
import io.brasarel.promotions.ui.R
import io.brasarel.sdk.data.db.tables.ChatTable

class HorizontalChatItemVH(
    private val binding: LiHorizontalChatsItemBinding,
    private val onChatClick: (chatId: Long) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChatTable) {
        // With no image, the avatar falls back to whatever textImage builds from the title.
        val url = item.image ?: (item.title).textImage()
        binding.chatAvatar.load(url) {
            transformations(CircleCropTransformation())
        }
        binding.chatTitle.text = item.title
        binding.chatType.apply {
            setImageResource(
                when (item.accessType) {
                    ChatTable.AccessType.Private -> R.drawable.promo_ic_chat_all_read
                    ChatTable.AccessType.PublicRead -> R.drawable.promo_ic_chat_all_read
                    ChatTable.AccessType.PublicWrite -> R.drawable.promo_ic_chat_public
                }
            )
        }
        // Set on every bind so a recycled row reports the chat it now shows, not an earlier one.
        binding.root.setOnClickListener { onChatClick(item.chatId) }
        Log.d(TAG, "chatTitle.paint.typeface.isBold" +  binding.chatTitle.paint.typeface.isBold.toString())
    }

    companion object {
        private const val TAG = "HorizontalChatItemVH"
    }
}
