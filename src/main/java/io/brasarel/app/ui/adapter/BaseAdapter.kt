/*
 * Defines the callbacks a paged RecyclerView adapter delegates to, with items looked up lazily by
 * index through a supplied function.
 */
package io.brasarel.app.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface BaseAdapter<T: Any, VH : RecyclerView.ViewHolder> {
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
    fun onBindViewHolder(holder: VH, position: Int, getItem: (Int) -> T?)
    fun getItemViewType(position: Int, getItem: (Int) -> T?): Int
}
