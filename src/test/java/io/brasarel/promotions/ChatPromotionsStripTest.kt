/*
 * Checks ChatPromotionsAdapter, which shows all promoted chats as one outer row holding a nested
 * list. The tests call onCreateViewHolder and onBindViewHolder by hand, then take the nested
 * RecyclerView's adapter and bind its items the same way, with no layout pass. The first
 * constructor callback fires on the see-all view, and the second fires on a tapped chat with that
 * chat. The nested rows also show a badge chosen by chat type.
 */
package io.brasarel.promotions

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.ui.ChatPromotionsAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChatPromotionsStripTest {

    /**
     * Dates and the null field are fixed, so only id, title and type vary between chats.
     */
    private fun chat(id: Long, title: String = "Chat $id", type: PromotedChat.Type = PromotedChat.Type.PublicChat) =
        PromotedChat(id, type, title, null, Date(0), Date(0))

    @Test
    fun stripIsOneRowHoldingEveryPromotedChatAndSeeAllCallsBack() {
        var allClicks = 0
        val opened = mutableListOf<Long>()
        val adapter = ChatPromotionsAdapter({ allClicks++ }, { opened += it.chatId })
        // With no data the adapter has no rows at all, not an empty strip.
        assertEquals(0, adapter.itemCount)

        adapter.setData(listOf(chat(1), chat(2), chat(3)))
        // Three chats still give one row; the chats themselves live in the nested list.
        assertEquals(1, adapter.itemCount)

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, 0)
        // The nested list and its adapter are read only after the outer row is bound.
        adapter.onBindViewHolder(holder, 0)
        val list = holder.itemView.findViewById<RecyclerView>(io.brasarel.promotions.ui.R.id.promo_chats_list)
        val inner = list.adapter!!
        assertEquals(3, inner.itemCount)

        holder.itemView.findViewById<android.view.View>(io.brasarel.promotions.ui.R.id.promo_see_all).performClick()
        assertEquals(1, allClicks)

        @Suppress("UNCHECKED_CAST")
        inner as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val item = inner.onCreateViewHolder(list, 0)
        // Position 1 is the second chat, id 2, which the open callback then reports.
        inner.onBindViewHolder(item, 1)
        item.itemView.performClick()
        assertEquals(listOf(2L), opened)
    }

    @Test
    fun eachPromotedChatShowsTheBadgeOfItsType() {
        val adapter = ChatPromotionsAdapter({}, {})
        adapter.setData(listOf(chat(1, type = PromotedChat.Type.GroupChat), chat(2, type = PromotedChat.Type.PublicChat)))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        val list = holder.itemView.findViewById<RecyclerView>(io.brasarel.promotions.ui.R.id.promo_chats_list)
        @Suppress("UNCHECKED_CAST")
        val inner = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

        // Returns the resource id the type badge's drawable was loaded from, read through
        // Robolectric's shadow.
        fun badge(position: Int): Int {
            val item = inner.onCreateViewHolder(list, 0)
            inner.onBindViewHolder(item, position)
            return shadowOf(item.itemView.findViewById<ImageView>(io.brasarel.promotions.ui.R.id.promo_type).drawable).createdFromResId
        }
        // A group chat shows the all-read chat icon, and a public chat shows the public icon.
        assertEquals(io.brasarel.promotions.ui.R.drawable.promo_ic_chat_all_read, badge(0))
        assertEquals(io.brasarel.promotions.ui.R.drawable.promo_ic_chat_public, badge(1))
    }
}
