/*
 * Shows a rich-text post as a vertical list of blocks in a RecyclerView. getItemViewType maps each
 * RichText.Block subclass to an integer view type. onCreateViewHolder maps that integer back to
 * the matching holder, and onBindViewHolder hands the block to it. submitData swaps in a new block
 * list and sends the computed differences to the RecyclerView. Block kinds that are not recognised
 * fall back to the debug holder.
 */
package io.brasarel.details.richtext.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.details.richtext.adapter.vh.CallOutViewHolder
import io.brasarel.details.richtext.adapter.vh.CheckListViewHolder
import io.brasarel.details.richtext.adapter.vh.CodeViewHolder
import io.brasarel.details.richtext.adapter.vh.DebugViewHolder
import io.brasarel.details.richtext.adapter.vh.DelimiterViewHolder
import io.brasarel.details.richtext.adapter.vh.EmbeddedLinkViewHolder
import io.brasarel.details.richtext.adapter.vh.GalleryViewHolder
import io.brasarel.details.richtext.adapter.vh.HeaderViewHolder
import io.brasarel.details.richtext.adapter.vh.ListViewHolder
import io.brasarel.details.richtext.adapter.vh.ParagraphViewHolder
import io.brasarel.details.richtext.adapter.vh.QuoteViewHolder
import io.brasarel.details.richtext.adapter.vh.RichTextBlockViewHolder
import io.brasarel.details.richtext.adapter.vh.TableViewHolder
import io.brasarel.sdk.domain.entity.RichText

class RichTextAdapter : RecyclerView.Adapter<RichTextBlockViewHolder<*>>() {

    /**
     * View type ids must stay in step between getItemViewType and onCreateViewHolder, or a block
     * gets bound to the wrong holder.
     */
    companion object {
        private const val CELL_DEBUG = 0
        private const val CELL_HEADER = 1
        private const val CELL_GALLERY = 2
        private const val CELL_PARAGRAPH = 3
        private const val CELL_LIST = 4
        private const val CELL_DELIMITER = 5
        private const val CELL_CHECKLIST = 6
        private const val CELL_CODE = 7
        private const val CELL_QUOTE = 8
        private const val CELL_CALL_OUT = 9
        private const val CELL_EMBEDDED_LINK = 10
        private const val CELL_TABLE = 11
    }

    /**
     * Only submitData writes this list, and every position the adapter reports indexes into it.
     */
    private val data = arrayListOf<RichText.Block>()

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A block subclass not listed here gets CELL_DEBUG, so it still shows instead of crashing.
     */
    override fun getItemViewType(position: Int): Int =
        when (data[position]) {
            is RichText.Block.Header -> CELL_HEADER
            is RichText.Block.Callout -> CELL_CALL_OUT
            is RichText.Block.CheckList -> CELL_CHECKLIST
            is RichText.Block.Code -> CELL_CODE
            is RichText.Block.Delimiter -> CELL_DELIMITER
            is RichText.Block.Link -> CELL_EMBEDDED_LINK
            is RichText.Block.Gallery -> CELL_GALLERY
            is RichText.Block.List -> CELL_LIST
            is RichText.Block.Paragraph -> CELL_PARAGRAPH
            is RichText.Block.Quote -> CELL_QUOTE
            is RichText.Block.Table -> CELL_TABLE
            else -> CELL_DEBUG
        }

    /**
     * The diff is computed synchronously on the calling thread, against the old contents before
     * they are replaced. Both callbacks use equals, so an edited block counts as a removal plus an
     * insertion, not a change.
     */
    fun submitData(items: List<RichText.Block>) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = data.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                data[oldItemPosition] == items[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                data[oldItemPosition] == items[newItemPosition]
        }).let {
            // The list is updated before dispatch, so getItemCount already returns the new size
            // when the notifications arrive.
            data.clear()
            data.addAll(items)
            it.dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(holder: RichTextBlockViewHolder<*>, position: Int) {
        // the view type guarantees the holder matches the block at this position
        @Suppress("UNCHECKED_CAST")
        (holder as RichTextBlockViewHolder<RichText.Block>).bind(data[position])
    }

    /**
     * The else branch falls back to the debug holder for any view type not listed above.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RichTextBlockViewHolder<*> {
        return when (viewType) {
            CELL_DEBUG -> DebugViewHolder.create(parent)
            CELL_HEADER -> HeaderViewHolder.create(parent)
            CELL_GALLERY -> GalleryViewHolder.create(parent)
            CELL_PARAGRAPH -> ParagraphViewHolder.create(parent)
            CELL_LIST -> ListViewHolder.create(parent)
            CELL_DELIMITER -> DelimiterViewHolder.create(parent)
            CELL_CHECKLIST -> CheckListViewHolder.create(parent)
            CELL_CODE -> CodeViewHolder.create(parent)
            CELL_QUOTE -> QuoteViewHolder.create(parent)
            CELL_CALL_OUT -> CallOutViewHolder.create(parent)
            CELL_EMBEDDED_LINK -> EmbeddedLinkViewHolder.create(parent)
            CELL_TABLE -> TableViewHolder.create(parent)
            else -> DebugViewHolder.create(parent)
        }
    }

}
