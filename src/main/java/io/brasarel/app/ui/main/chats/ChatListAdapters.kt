/*
 * Two paging adapters turn chat records into list rows. ChatPreviewAdapter takes the ChatPreview
 * rows that the followed and direct tabs read from Room, and PublicChatsAdapter takes the Chat
 * entities paged from the server. Both fill the same fields in the same order and pass the unread
 * count to the shared bindUnread, so a change to the badge rule reaches every tab. Each keeps its
 * own DIFF, so paging can match rows by id and redraw only the rows that changed.
 */
package io.brasarel.app.ui.main.chats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.databinding.LiChatBinding
import io.brasarel.app.databinding.LiPublicChatBinding
import io.brasarel.app.utils.DateFormatter
import io.brasarel.sdk.data.db.views.ChatPreview
import io.brasarel.sdk.data.types.ChatType
import io.brasarel.sdk.domain.entity.Chat
import io.kit.base.glide.loadCircleAvatar
import java.util.Date

/**
 * The rows of the followed and direct chat lists (li_chat): avatar, name, description, time of the
 * last update, unread count and a muted mark when pushes are off. A tap calls [onClick] with the
 * chat id.
 */
class ChatPreviewAdapter(
    private val onClick: (chatId: Long) -> Unit
) : PagingDataAdapter<ChatPreview, ChatPreviewAdapter.VH>(DIFF) {

    class VH(val binding: LiChatBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(LiChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        /**
         * getItem gives null for a position whose page is not loaded yet, and such a row is not
         * bound.
         */
        val chat = getItem(position) ?: return
        with(holder.binding) {
            chatName.text = chat.name
            lastMessage.text = chat.description.orEmpty()
            chatUpdated.text = DateFormatter.formatRelativeTime(root.context, chat.updated)
            // A null unread on a preview counts as 0, which hides the badge.
            bindUnread(unreadCounter, chat.unread ?: 0)
            chatMuted.isVisible = !chat.receivePush
            chatAvatar.loadCircleAvatar(chat.name, chat.image, chat.type == ChatType.Direct)
            // The listener is set again on every bind because holders are reused; it captures this
            // row's id.
            root.setOnClickListener { onClick(chat.id) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ChatPreview>() {
            // The same id means the same row, so an edited chat is redrawn in place; any other
            // change that equals reports triggers a rebind.
            override fun areItemsTheSame(oldItem: ChatPreview, newItem: ChatPreview) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ChatPreview, newItem: ChatPreview) = oldItem == newItem
        }
    }
}

/**
 * The rows of the public chat list (li_public_chat), from the server's list of the channel's
 * public chats.
 */
class PublicChatsAdapter(
    private val onClick: (chatId: Long) -> Unit
) : PagingDataAdapter<Chat, PublicChatsAdapter.VH>(DIFF) {

    class VH(val binding: LiPublicChatBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(LiPublicChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val chat = getItem(position) ?: return
        with(holder.binding) {
            chatName.text = chat.name
            lastMessage.text = chat.description.orEmpty()
            chatUpdated.text = DateFormatter.formatRelativeTime(root.context, chat.updated)
            // Unlike ChatPreview, the server entity's unread is passed through with no null
            // default.
            bindUnread(unreadCounter, chat.unread)
            chatMuted.isVisible = !chat.receivePush
            chatAvatar.loadCircleAvatar(chat.name, chat.image, chat.type == Chat.Type.Direct)
            root.setOnClickListener { onClick(chat.id) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Chat>() {
            override fun areItemsTheSame(oldItem: Chat, newItem: Chat) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Chat, newItem: Chat) = oldItem == newItem
        }
    }
}

/** The unread badge shows only for a positive count. */
private fun bindUnread(counter: android.widget.TextView, unread: Int) {
    // For example, 0 or a negative count hides the badge and 3 shows "3"; the text is set either
    // way.
    counter.isVisible = unread > 0
    counter.text = unread.toString()
}
