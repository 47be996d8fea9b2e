/*
 * Binds one saved query row. Tapping the row emits OnSelect. The options icon shows a pinned image
 * and emits OnUnpin for pinned queries, or a menu image that emits OnOptionClick otherwise.
 */
package io.brasarel.app.ui.search

import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.R
import io.brasarel.app.databinding.LiPostSearchQueryBinding
import io.brasarel.sdk.domain.entity.search.PostSearchQuery

class SearchQueryViewHolder(
    private val binding: LiPostSearchQueryBinding,
    private val onClick: (SearchQueriesAdapter.Action) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PostSearchQuery) {
        binding.query.text = item.query
        binding.root.setOnClickListener { onClick(SearchQueriesAdapter.Action.OnSelect(item)) }

        // Both branches set the image and the listener, so a recycled holder never keeps the
        // previous item's icon or action.
        if (item.pinned) {
            binding.options.setImageResource(R.drawable.ic_search_pinned)
            binding.options.setOnClickListener { onClick(SearchQueriesAdapter.Action.OnUnpin(item)) }
        } else {
            binding.options.setImageResource(R.drawable.ic_search_options)
            binding.options.setOnClickListener { onClick(SearchQueriesAdapter.Action.OnOptionClick(item)) }
        }
    }
}
