/*
 * Shows a plain list through the Cell setup. setData hands lists to AsyncListDiffer, which
 * computes the changes off the main thread and notifies this adapter. The factory reads items from
 * the differ's current list, and every adapter callback forwards to it.
 */
package io.brasarel.app.cell

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * It uses a list of [Cell] for all the view
 */
class ListCellAdapter<B> internal constructor(
    private val diffCallback: DiffUtil.ItemCallback<B>,
    private val builder: CellFactory.Builder<B>
) : RecyclerView.Adapter<CellVH>() {

    private val differ = AsyncListDiffer(this, diffCallback)
    /**
     * The lambda reads differ.currentList at call time, so the factory follows each newly applied
     * list; differ must be initialised above it.
     */
    val factory = builder.build { getItem(it) }

    fun getItem(position: Int): B = differ.currentList[position]

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        return factory.getItemViewType(position)
    }

    fun setData(data: List<B>) {
        differ.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellVH {
        return factory.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: CellVH, position: Int) {
        // Passes null for a full bind, while the overload below passes RecyclerView's payload
        // list, which may be empty.
        factory.onBindViewHolder(holder, position, null)
    }

    override fun onBindViewHolder(holder: CellVH, position: Int, payloads: MutableList<Any>) {
        factory.onBindViewHolder(holder, position, payloads)
    }

}
