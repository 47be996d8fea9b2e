/*
 * Shows a paged list of chat items as rows. getItemViewType turns each item into an integer code
 * from its kind, its content type and whether it was sent by self, and onCreateViewHolder turns
 * that code back into an incoming or outgoing holder with a matching content delegate.
 * onBindViewHolder binds the item and, for user messages, sets name and avatar visibility from the
 * neighbouring rows. A data observer refreshes rows next to insertions and removals, because a
 * row's grouping depends on its neighbours. The click callback is handed to a holder only while it
 * is attached to the window.
 */
package io.brasarel.messaging.ui.adapter

import android.util.Log
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.adapter.vh.DebugMessageVH
import io.brasarel.messaging.ui.adapter.vh.InTextMessageVH
import io.brasarel.messaging.ui.adapter.vh.InfoMessageVH
import io.brasarel.messaging.ui.adapter.vh.OutTextMessageVH
import io.brasarel.messaging.ui.adapter.vh.attachments.ArticleDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.AudioDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.EditorialDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.ImageDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.LoadingDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.PdfDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.RichTextDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.SocialQuoteDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.TextDelegate
import io.brasarel.messaging.ui.adapter.vh.attachments.VideoDelegate
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageContent

/**
 * onClick receives every ClickEvent raised by attached holders.
 */
class MsgAdapter(
    val onClick: (ClickEvent) -> Unit,
) : PagingDataAdapter<Item, MessageVH<Item, ViewBinding>>(MessageDiffer) {
    val TAG = "MsgAdapter"

    init {
        // The adapter observes its own data changes so that it can rebind rows whose neighbours
        // changed.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                Log.d(
                    TAG,
                    "onItemRangeInserted() called with: positionStart = $positionStart, itemCount = $itemCount",
                )
                when {
                    // A single item inserted at position 0 pushes the former first row to position
                    // 1, and that row's previous neighbour is now the new item. Rebinding it
                    // recomputes its avatar visibility before onNewMessage runs.
                    positionStart == 0 && itemCount == 1 -> {
                        notifyItemChanged(1)
                        onNewMessage.invoke()
                    }
                }
            }

            // After a removal, the rows at positionStart - 1 and positionStart become neighbours.
            // Both are rebound so their name and avatar state reflects the new adjacency.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyItemChanged(positionStart - 1)
                notifyItemChanged(positionStart)
            }
        })
    }

    /**
     * This runs only for a one-item insertion at position 0. The default does nothing.
     */
    var onNewMessage: () -> Unit = {}

    /**
     * Returns null for any position outside 0 until itemCount instead of letting getItem throw.
     */
    fun getItemAt(position: Int): Item? {
        return if (position in 0..<itemCount) {
            getItem(position)
        } else {
            null
        }
    }

    /**
     * Debug is 0 and info is 1. Incoming message codes run from 16 to 160 in steps of 16, and
     * outgoing codes are the incoming code times 16. For example, an incoming Image is 64 and an
     * outgoing Image is 1024. onCreateViewHolder must recognise every code produced here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)!!) {
            is Item.Info -> 1
            is Item.Debug -> 0
            is Item.Message -> {
                when (item.content) {
                    is MessageContent.Text -> if (item.self) 256 else 16
                    is MessageContent.Article -> if (item.self) 512 else 32
                    is MessageContent.SocialQuote -> if (item.self) 768 else 48
                    is MessageContent.Image -> if (item.self) 1024 else 64
                    is MessageContent.Video -> if (item.self) 1280 else 80
                    is MessageContent.Audio -> if (item.self) 1536 else 96
                    is MessageContent.Editorial -> if (item.self) 1792 else 112
                    is MessageContent.Pdf -> if (item.self) 2048 else 128
                    is MessageContent.RichText -> if (item.self) 2304 else 144
                    is MessageContent.Loading -> if (item.self) 2560 else 160
                }
            }
        }
    }

    /**
     * The click callback is attached here and cleared on detach, so a holder that is off screen
     * forwards no clicks.
     */
    override fun onViewAttachedToWindow(holder: MessageVH<Item, ViewBinding>) {
        holder.click = onClick
    }

    override fun onViewDetachedFromWindow(holder: MessageVH<Item, ViewBinding>) {
        holder.click = {}
    }

    /**
     * Every item kind is bound the same way. Only UserMessageVH holders also get name and avatar
     * state from their neighbours.
     */
    override fun onBindViewHolder(holder: MessageVH<Item, ViewBinding>, position: Int) {
        when (val item = getItem(position)!!) {
            is Item.Message -> {
                holder.bind(item)
                when (holder) {
                    is UserMessageVH<*, *> -> {
                        // Only Item.Message neighbours count, so an Info or Debug row, or the end
                        // of the list, always starts a new run.
                        val prev = getPrevItem(position)
                        val prevItem = when (prev) {
                            is Item.Message -> prev
                            else -> null
                        }
                        val next = getNextItem(position)
                        val nextItem = when (next) {
                            is Item.Message -> next
                            else -> null
                        }
                        // Name and avatar are shown only at the edges of a run of messages by the same author
                        holder.setState(
                            showName = !(nextItem != null && nextItem.createdBy != null && item.createdBy.id == nextItem.createdBy.id),
                            showAvatar = !(prevItem != null && prevItem.createdBy != null && item.createdBy.id == prevItem.createdBy.id),
                        )
                    }
                }
            }

            is Item.Debug -> {
                holder.bind(item)
            }

            is Item.Info -> {
                holder.bind(item)
            }
        }
    }

    /**
     * Each holder is typed on its own item subtype, so the result is cast to the common
     * MessageVH<Item, ViewBinding>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageVH<Item, ViewBinding> {
        // Each branch pairs an incoming code with its outgoing code. The smaller code gets
        // InTextMessageVH and the larger gets OutTextMessageVH, both with the same delegate
        // constructor.
        return when (viewType) {
            in 16..16, in 256..256 -> {
                if (viewType in 16..16) {
                    InTextMessageVH(parent, ::TextDelegate)
                } else {
                    OutTextMessageVH(parent, ::TextDelegate)
                }
            }

            in 32..32, in 512..512 -> {
                if (viewType in 32..32) {
                    InTextMessageVH(parent, ::ArticleDelegate)
                } else {
                    OutTextMessageVH(parent, ::ArticleDelegate)
                }
            }

            in 48..48, in 768..768 -> {
                if (viewType in 48..48) {
                    InTextMessageVH(parent, ::SocialQuoteDelegate)
                } else {
                    OutTextMessageVH(parent, ::SocialQuoteDelegate)
                }
            }

            in 64..64, in 1024..1024 -> {
                if (viewType in 64..64) {
                    InTextMessageVH(parent, ::ImageDelegate)
                } else {
                    OutTextMessageVH(parent, ::ImageDelegate)
                }
            }

            in 80..80, in 1280..1280 -> {
                if (viewType in 80..80) {
                    InTextMessageVH(parent, ::VideoDelegate)
                } else {
                    OutTextMessageVH(parent, ::VideoDelegate)
                }
            }

            in 96..96, in 1536..1536 -> {
                if (viewType in 96..96) {
                    InTextMessageVH(parent, ::AudioDelegate)
                } else {
                    OutTextMessageVH(parent, ::AudioDelegate)
                }
            }

            in 112..112, in 1792..1792 -> {
                if (viewType in 112..112) {
                    InTextMessageVH(parent, ::EditorialDelegate)
                } else {
                    OutTextMessageVH(parent, ::EditorialDelegate)
                }
            }

            in 128..128, in 2048..2048 -> {
                if (viewType in 128..128) {
                    InTextMessageVH(parent, ::PdfDelegate)
                } else {
                    OutTextMessageVH(parent, ::PdfDelegate)
                }
            }

            in 144..144, in 2304..2304 -> {
                if (viewType in 144..144) {
                    InTextMessageVH(parent, ::RichTextDelegate)
                } else {
                    OutTextMessageVH(parent, ::RichTextDelegate)
                }
            }

            in 160..160, in 2560..2560 -> {
                if (viewType in 160..160) {
                    InTextMessageVH(parent, ::LoadingDelegate)
                } else {
                    OutTextMessageVH(parent, ::LoadingDelegate)
                }
            }

            0 -> {
                DebugMessageVH(parent)
            }

            1 -> {
                InfoMessageVH(parent)
            }

            else -> {
                // Any code that getItemViewType never returns ends up here.
                throw IllegalStateException("Unknown view type: $viewType")
            }
        } as MessageVH<Item, ViewBinding>
    }

    companion object {
        /**
         * Returns null before the first row. It may also return null wherever getItem has no
         * loaded item.
         */
        fun MsgAdapter.getPrevItem(position: Int): Item? {
            return if (position > 0) getItem(position - 1) else null
        }

        fun MsgAdapter.getNextItem(position: Int): Item? {
            // Returns null past the last row.
            return if (position + 1 < itemCount) getItem(position + 1) else null
        }
    }
}
