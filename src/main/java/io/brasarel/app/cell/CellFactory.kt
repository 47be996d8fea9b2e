/*
 * Maps each item to a registered Cell and uses that cell's index as the RecyclerView view type.
 * getItemViewType asks the cells in registration order, onCreateViewHolder inflates and
 * initialises with the cell at that index, and onBindViewHolder binds through the same cell.
 * Builder collects cells, a diff callback and a placeholder supplier, and the adapters build their
 * own factory with a getItem that reads their data source.
 */
package io.brasarel.app.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil

/**
 * Cell Factory works with a [ListCellAdapter] or [PagingCellAdapter]
 *
 * Utilize a list of [Cell] to produce the views
 *
 */
class CellFactory<B> private constructor(
    private val cells: ArrayList<Cell<B>>,
    private val getItem: (Int) -> B
) {



    class Builder<B> {
        private val cells = arrayListOf<Cell<B>>()
        /**
         * Throws until default() is set; only the paging adapter calls it, for null placeholder
         * items.
         */
        private var _default :  () -> B = { error("Cell undefined") }
        /**
         * Both checks use equals, so an item whose contents change counts as removed and inserted
         * rather than changed.
         */
        private var _callback: DiffUtil.ItemCallback<B> =
            object : DiffUtil.ItemCallback<B>() {
                override fun areItemsTheSame(oldItem: B & Any, newItem: B & Any): Boolean =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: B & Any, newItem: B & Any): Boolean =
                    oldItem == newItem
            }
        fun default(block:  () -> B){
            this._default = block
        }
        fun diffCallback(callback: DiffUtil.ItemCallback<B>){
            _callback = callback
        }

        fun register(cell: Cell<B>){
            cells.add(cell)
        }
        fun register(cells: List<Cell<B>>){
            this.cells.addAll(cells)
        }



        /**
         * The factory keeps this builder's list itself, so cells registered after build are seen
         * by it too.
         */
        fun build(getItem: (Int) -> B): CellFactory<B> {
            return CellFactory<B>(
                cells, getItem
            )
        }

        fun toListAdapter(): ListCellAdapter<B> {
            return ListCellAdapter(_callback, this)
        }
        /**
         * Paging items are never null (placeholders go to default), so the item type is taken
         * as non-null here.
         */
        @Suppress("UNCHECKED_CAST")
        fun toPagingAdapter(): PagingCellAdapter<B & Any> {
            return PagingCellAdapter(
                _callback as DiffUtil.ItemCallback<B & Any>,
                this as Builder<B & Any>,
                _default as () -> (B & Any)
            )
        }

    }


    /**
     * For cells [header predicate, catch-all] a header item gives 0 and any other item gives 1. It
     * returns -1 when no cell accepts; the methods below index cells with it, so some cell must
     * accept every item.
     */
    fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        cells.forEachIndexed { i, cell ->
            if (cell.on(item, position, this.getItem)) {
                return i
            }
        }
        return -1
    }


    fun onBindViewHolder(holder: CellVH, position: Int, payloads: List<Any>?) {
        // The type is computed again from the current item instead of being read from the holder.
        val cell = cells[getItemViewType(position)]
        val item = getItem(position)
        cell.bind(holder.binding, holder, item, position, payloads)
    }

    fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CellVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = cells[viewType].inflater(
            inflater, parent, false
        )
        // Runs once per new holder, before any bind, so anything set here stays on the view when
        // it is recycled.
        cells[viewType].create(binding)
        return CellVH(binding)
    }
}
