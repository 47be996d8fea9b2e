/*
 * Shows a list of chats to forward to and keeps at most one of them selected, tracked by chat id
 * in checked. A row click runs the shared callback. The callback updates checked, rebinds the
 * affected rows with a true payload so their avatar scale animates, then reports the selected Chat
 * or null to onCheckedChanged. setData diffs the incoming list against the current one before
 * swapping it in. Selection is kept by id and setData does not reset it, so it persists across
 * list updates.
 */
package io.brasarel.app.v2.presentation.ui.forward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.databinding.ItemForwardChatBinding
import io.brasarel.sdk.domain.entity.Chat

class ForwardAdapter(
    onCheckedChanged: (Chat?) -> Unit,
) : RecyclerView.Adapter<ForwardAdapter.ForwardVH>() {

    private val data = ArrayList<Chat>()
    /**
     * Id of the selected chat; -1L stands for no selection.
     */
    private var checked = -1L

    /**
     * The first click selects a chat, a click on another chat moves the selection, and a click on
     * the selected chat clears it.
     */
    private val callback: (Chat) -> Unit = {
        when {
            checked == -1L -> {
                checked = it.id
                data.indexOfFirst { chat -> chat.id == checked }.let { i -> notifyItemChanged(i, true) }
            }
            checked != it.id -> {
                val old = checked
                checked = it.id
                // Both rows are notified so the previous avatar grows back to 1.0 while the new
                // one shrinks to 0.9.
                data.indexOfFirst { chat -> chat.id == old }.let { i -> notifyItemChanged(i, true) }
                data.indexOfFirst { chat -> chat.id == checked }.let { i -> notifyItemChanged(i, true) }
            }
            else -> {
                val old = checked
                checked = -1L
                data.indexOfFirst { chat -> chat.id == old }.let { i -> notifyItemChanged(i, true) }
            }
        }

        // null when the selection has been cleared
        val onSelect = data.firstOrNull { chat -> chat.id == checked }

        onCheckedChanged(onSelect)
    }

    override fun getItemCount() = data.size

    fun setData(items: List<Chat>) {
        // Passing true turns on move detection, so reordered chats are dispatched as moves rather
        // than remove plus insert.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = data.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(old: Int, new: Int) = data[old].id == items[new].id
            // Contents compare every field the row shows, so a changed name or image under the
            // same id is rebound.
            override fun areContentsTheSame(old: Int, new: Int) = data[old].let { o ->
                items[new].let { n ->
                    o.name == n.name && o.image == n.image && o.type == n.type && o.accessType == n.accessType
                }
            }
        }, true).also {
            // The list is replaced before dispatching so that rebinds caused by the diff read the
            // new items.
            data.clear()
            data.addAll(items)
            it.dispatchUpdatesTo(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemForwardChatBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { ForwardVH(it, callback) }

    override fun onBindViewHolder(holder: ForwardVH, position: Int) {
        val chat = data[position]
        holder.bind(chat)
        holder.setChecked(checked == chat.id, false)
    }

    override fun onBindViewHolder(holder: ForwardVH, position: Int, payloads: MutableList<Any>) {
        val chat = data[position]
        holder.bind(chat)
        // Only the click callback sends a payload; rebinds from the diff or recycling have none,
        // so lastOrNull gives null and the scale is set without animation.
        holder.setChecked(checked == chat.id, payloads.lastOrNull() as? Boolean ?: false)
    }

    class ForwardVH(val binding: ItemForwardChatBinding, private val callback: (Chat) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Chat) = with(binding) {
            forwardImage.loadCircleAvatar(item.name, item.image, item.type == Chat.Type.Direct)

            binding.root.setOnClickListener {
                callback(item)
            }

            forwardName.text = item.name

            // Direct chats get the none icon, while group chats pick an icon by access type.
            forwardChatType.setImageResource(when (item.type) {
                Chat.Type.Direct -> R.drawable.ic_chat_icon_none
                Chat.Type.Group -> when (item.accessType) {
                    Chat.AccessType.PublicRead -> R.drawable.ic_chat_icon_public
                    Chat.AccessType.PublicWrite -> R.drawable.ic_chat_icon_group
                    Chat.AccessType.Private -> R.drawable.ic_chat_icon_private
                }
            })
        }

        fun setChecked(checked: Boolean, animate: Boolean) = with(binding) {
            // Selected avatars shrink to 90%, and a zero duration applies the scale at once.
            val scale = if (checked) .9f else 1.0f

            forwardImage.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(if (animate) 300L else 0L)
                .start()
        }
    }
}
