/*
 * Section cell showing a story's posts as a snapping horizontal list under the story title.
 * Binding pushes the posts into HorizontalStoryAdapter, and scroll state changes are reported to
 * the delegate. The list's position can be saved and restored through the layout manager.
 */
package io.brasarel.app.ui.adapter.hstory

import android.os.Parcelable

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.databinding.LiHorizontalStoryBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.NewsCell
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.tables.PostTable

class HorizontalStoryVH(
    private val binding: LiHorizontalStoryBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit
): NewsCell(binding, onAction) {

    private val adapter = HorizontalStoryAdapter(onAction)
    private val snapHelper = LinearSnapHelper()

    init {
        // The snap helper settles the list so one post rests centred after a fling. Item
        // animations are off, so diff updates apply without animating.
        snapHelper.attachToRecyclerView(binding.posts)
        binding.posts.itemAnimator = null
        binding.posts.adapter = adapter
        binding.posts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                delegate?.updateScrollState(this@HorizontalStoryVH)
            }
        })
    }

    override fun bind(data: Any?): Unit = with(binding) {
        val dto = data as? FeedSectionDto ?: return
        // Without a story, the title click still fires, with id -1 and an empty name.
        val storyId = dto.item.story?.id ?: -1L
        val storyName = dto.item.story?.title ?: ""
        val list = dto.posts ?: emptyList()
        title.text = storyName
        title.setOnClickListener {
            delegate?.onStoryClick(it, PostTable.Story(storyId, storyName, true))
        }
        adapter.submitData(list)
    }

    override fun restoreScrollPosition(state: Parcelable?) {
        if (state != null) {
            binding.posts.layoutManager?.onRestoreInstanceState(state)
        } else {
            binding.posts.scrollToPosition(0)
        }
    }

    override fun saveScrollPosition(): Parcelable? {
        return binding.posts.layoutManager?.onSaveInstanceState()
    }
}
