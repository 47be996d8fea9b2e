/*
 * Holds the footer row of a paged post list. It shows a progress indicator while loading and a
 * retry button on error.
 */
package io.brasarel.search.ui

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.search.ui.databinding.PostSearchFooterBinding

internal class PostSearchLoadStateVH(
    private val retry: () -> Unit,
    private val binding: PostSearchFooterBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.retry.setOnClickListener { retry() }
    }

    /**
     * A NotLoading state fails both checks, so both views are hidden.
     */
    fun bind(state: LoadState) {
        binding.progress.isVisible = state is LoadState.Loading
        binding.retry.isVisible = state is LoadState.Error
    }
}
