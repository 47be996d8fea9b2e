package io.brasarel.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import io.brasarel.search.ui.databinding.PostSearchFooterBinding

/**
 * Paging footer of the post search and tag feeds: a progress while a page loads, a retry button
 * when it failed.
 */
internal class PostSearchLoadStateAdapter(
    private val retry: () -> Unit,
) : LoadStateAdapter<PostSearchLoadStateVH>() {

    override fun onBindViewHolder(holder: PostSearchLoadStateVH, loadState: LoadState) =
        holder.bind(loadState)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = PostSearchLoadStateVH(
        retry,
        PostSearchFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
}
