/*
 * Shows paged data through the Cell setup, with PagingDataAdapter doing the loading and diffing.
 * Every adapter callback forwards to a factory that reads items from the paging snapshot.
 */
package io.brasarel.app.cell

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

/**
 * It uses a list of [Cell] for all the view
 */
class PagingCellAdapter<B : Any> internal constructor(
    itemCallback: DiffUtil.ItemCallback<B>,
    private val builder: CellFactory.Builder<B>,
    private val default: () -> B
) : PagingDataAdapter<B, CellVH>(itemCallback) {

    val factory = builder.build { getItem(it) ?: default() }


    override fun getItemViewType(position: Int): Int {
        return factory.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellVH {
        return factory.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: CellVH, position: Int) {
        factory.onBindViewHolder(holder, position, null)
    }

    override fun onBindViewHolder(holder: CellVH, position: Int, payloads: MutableList<Any>) {
        factory.onBindViewHolder(holder, position, payloads)
    }

}
