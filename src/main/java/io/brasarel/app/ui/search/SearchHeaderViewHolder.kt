/*
 * Holds the history header row and forwards taps on its clear-all control as Action.ClearAll,
 * wired once at creation.
 */
package io.brasarel.app.ui.search

import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.databinding.LiPostSearchHeaderBinding

class SearchHeaderViewHolder(
    private val binding: LiPostSearchHeaderBinding,
    private val onClick: (SearchQueriesAdapter.Action) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


    init {
        binding.clearAll.setOnClickListener { onClick(SearchQueriesAdapter.Action.ClearAll) }
    }
}
