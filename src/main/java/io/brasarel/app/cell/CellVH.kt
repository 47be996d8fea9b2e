package io.brasarel.app.cell

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The one ViewHolder of the cell adapters: it keeps the binding its cell inflated, which the
 * cell's bind receives again.
 */
class CellVH(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
