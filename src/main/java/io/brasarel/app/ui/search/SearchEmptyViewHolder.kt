/*
 * Holds the empty-history row; it binds no data and handles no clicks.
 */
package io.brasarel.app.ui.search

import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.databinding.LiPostSearchEmptyBinding

class SearchEmptyViewHolder(
    binding: LiPostSearchEmptyBinding
) : RecyclerView.ViewHolder(binding.root)
