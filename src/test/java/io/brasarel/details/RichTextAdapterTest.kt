/*
 * Drives RichTextAdapter by hand, with no RecyclerView. For each position it asks for the view
 * type, creates a holder from that type and binds it. The first test checks that each of the eight
 * block kinds maps to its own holder class and that the bound views show the block's content. The
 * second test checks that binding a table holder again replaces its rows.
 */
package io.brasarel.details

import android.widget.FrameLayout
import android.widget.TextView
import io.brasarel.details.richtext.adapter.RichTextAdapter
import io.brasarel.details.richtext.adapter.vh.CheckListViewHolder
import io.brasarel.details.richtext.adapter.vh.CodeViewHolder
import io.brasarel.details.richtext.adapter.vh.DelimiterViewHolder
import io.brasarel.details.richtext.adapter.vh.HeaderViewHolder
import io.brasarel.details.richtext.adapter.vh.ListViewHolder
import io.brasarel.details.richtext.adapter.vh.ParagraphViewHolder
import io.brasarel.details.richtext.adapter.vh.QuoteViewHolder
import io.brasarel.details.richtext.adapter.vh.RichTextBlockViewHolder
import io.brasarel.details.richtext.adapter.vh.TableViewHolder
import io.brasarel.sdk.domain.entity.RichText.Block
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RichTextAdapterTest {

    @Test
    fun eachBlockKindGetsItsOwnRowAndIsBound() {
        // One block of each kind in a fixed order; the list of expected holder classes below
        // follows the same order.
        val blocks = listOf(
            Block.Header("h", "Title", 2),
            Block.Paragraph("p", "Some <b>bold</b> text"),
            Block.List("l", Block.List.Style.Ordered, listOf(Block.List.Element("one", listOf(Block.List.Element("one.one", emptyList()))))),
            Block.CheckList("c", listOf(Block.CheckList.Element("done", true), Block.CheckList.Element("todo", false))),
            Block.Quote("q", "To be", "Someone", Block.Quote.Alignment.Left),
            Block.Code("k", "val x = 1"),
            Block.Delimiter("d"),
            Block.Table("t", withHeadings = true, content = listOf(listOf("a", "b"), listOf("1", "2"))),
        )
        val adapter = RichTextAdapter()
        adapter.submitData(blocks)
        // Serves only as the parent for inflating the holders' views; nothing is attached to a
        // window.
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        // The unchecked cast lets onBindViewHolder accept the holder whatever its block type.
        val holders = blocks.indices.map { i ->
            @Suppress("UNCHECKED_CAST")
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i)) as RichTextBlockViewHolder<Block>
            adapter.onBindViewHolder(holder, i)
            holder
        }

        assertEquals(
            listOf(HeaderViewHolder::class, ParagraphViewHolder::class, ListViewHolder::class, CheckListViewHolder::class,
                QuoteViewHolder::class, CodeViewHolder::class, DelimiterViewHolder::class, TableViewHolder::class),
            holders.map { it::class },
        )
        assertEquals("Title", (holders[0].itemView as TextView).text.toString())
        // The paragraph's HTML is expected to render as styled text, so the tags do not appear in
        // the string.
        assertEquals("Some bold text", (holders[1].itemView as TextView).text.toString())
        // findViewById returns the first matching view, which is the top element's marker; for an
        // ordered list it reads "1.".
        val levels = holders[2].itemView.findViewById<TextView>(R.id.rt_list_level)
        assertEquals("1.", levels.text.toString())
        // The checklist row is expected to hold one child per element, which is two here.
        assertEquals(2, (holders[3].itemView as android.view.ViewGroup).childCount)
    }

    @Test
    fun aReboundTableHolderShowsOnlyTheNewTablesRows() {
        val adapter = RichTextAdapter()
        // Two tables, one with two rows and one with one row. They share a view type, so one
        // holder can be bound to either.
        adapter.submitData(listOf(Block.Table("t", false, listOf(listOf("a"), listOf("b"))), Block.Table("u", false, listOf(listOf("c")))))
        @Suppress("UNCHECKED_CAST")
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0)) as RichTextBlockViewHolder<Block>
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        // After the one-row table is bound, the holder must show one row, not three, so rebinding
        // has to remove the rows of the earlier table.
        assertEquals(1, holder.itemView.findViewById<android.view.ViewGroup>(R.id.rt_table_table).childCount)
    }
}
