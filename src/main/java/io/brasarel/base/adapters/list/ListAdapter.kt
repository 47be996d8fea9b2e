/*
 * Shows a list of items in a RecyclerView. The adapter keeps its own copy of the list. submitData
 * compares the old and new lists with the supplied ItemCallback, swaps in the new list, then sends
 * the changes to the RecyclerView. onBindViewHolder hands each item to its ListVH.
 */
package io.brasarel.base.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ListAdapter<VH : ListVH<T>, T : Any>(
    private val differ: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val data = arrayListOf<T>()
    fun getItem(position: Int): T = data[position]
    override fun getItemCount(): Int = data.size

    fun submitData(items: List<T>) {
        // The diff runs on the calling thread and reads the old positions from data, so it must
        // finish before data is replaced.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = data.size
            override fun getNewListSize(): Int = items.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return differ.areItemsTheSame(data[oldItemPosition], items[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return differ.areContentsTheSame(data[oldItemPosition], items[newItemPosition])
            }
        })
        // data is replaced before dispatchUpdatesTo. That way getItemCount and getItem already
        // return the new list when the RecyclerView reacts to the changes.
        data.clear()
        data.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    companion object {
        fun <T : ViewBinding> ViewGroup.vhBinding(block: (LayoutInflater, ViewGroup, Boolean) -> T): T {
            val inflater = LayoutInflater.from(this.context)
            // false keeps the view unattached, because the RecyclerView attaches it itself.
            return block(inflater, this, false)
        }
    }
}
