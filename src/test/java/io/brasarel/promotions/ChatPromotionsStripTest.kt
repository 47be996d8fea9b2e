package io.brasarel.promotions

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.ui.ChatPromotionsAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChatPromotionsStripTest {

    private fun chat(id: Long, title: String = "Chat $id") =
        PromotedChat(id, PromotedChat.Type.PublicChat, title, null, Date(0), Date(0))

    @Test
    fun stripIsOneRowHoldingEveryPromotedChatAndSeeAllCallsBack() {
        var allClicks = 0
        val opened = mutableListOf<Long>()
        val adapter = ChatPromotionsAdapter({ allClicks++ }, { opened += it.chatId })
        assertEquals(0, adapter.itemCount)

        adapter.setData(listOf(chat(1), chat(2), chat(3)))
        assertEquals(1, adapter.itemCount)

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        val list = holder.itemView.findViewById<RecyclerView>(io.brasarel.promotions.ui.R.id.promo_chats_list)
        val inner = list.adapter!!
        assertEquals(3, inner.itemCount)

        holder.itemView.findViewById<android.view.View>(io.brasarel.promotions.ui.R.id.promo_see_all).performClick()
        assertEquals(1, allClicks)

        @Suppress("UNCHECKED_CAST")
        inner as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val item = inner.onCreateViewHolder(list, 0)
        inner.onBindViewHolder(item, 1)
        item.itemView.performClick()
        assertEquals(listOf(2L), opened)
    }
}
