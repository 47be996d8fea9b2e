/*
 * A view holder built from a ViewBinding's root view. Subclasses fill in its views for one item.
 */
package io.brasarel.base.adapters.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ListVH<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T)
}
