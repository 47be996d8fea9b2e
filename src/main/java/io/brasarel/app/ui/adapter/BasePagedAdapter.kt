/*
 * Wraps a BaseAdapter in a PagingDataAdapter, forwarding view holder creation, binding and view
 * type lookup. Each forwarded call gets an item lookup that is bounds-checked against the current
 * item count.
 */
package io.brasarel.app.ui.adapter

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class BasePagedAdapter<T: Any, VH : RecyclerView.ViewHolder>(
    private val adapter: BaseAdapter<T, VH>,
    differ: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, VH>(differ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return adapter.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The delegate may ask for neighbouring items. An index outside 0 until itemCount gives
        // null instead of going to getItem, so index -1 for the first row is null.
        adapter.onBindViewHolder(holder, position) { index ->
            //Если выходим за пределы массива
            if (index < 0 || index >= itemCount)
                null
            else
                getItem(index)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return adapter.getItemViewType(position) { index ->
            if (index < 0 || index >= itemCount)
                null
            else
                getItem(index)
        }
    }
}
