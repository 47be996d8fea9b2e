/*
 * A paging adapter binds StoryTable rows and passes the tapped story itself, not its id, so the
 * caller gets the channel and title as well.
 */
package io.brasarel.app.ui.main.stories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import io.brasarel.app.databinding.ListItemStoryBinding
import io.brasarel.sdk.data.db.tables.stories.StoryTable

/**
 * One row per story (list_item_story): image, title, subtitle; a tap anywhere calls [onClick].
 */
class StoriesAdapter(
    private val onClick: (StoryTable) -> Unit
) : PagingDataAdapter<StoryTable, StoriesAdapter.StoryVH>(DIFF) {

    class StoryVH(val binding: ListItemStoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryVH =
        StoryVH(ListItemStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StoryVH, position: Int) {
        val story = getItem(position) ?: return
        with(holder.binding) {
            storyTitle.text = story.title
            storySubtitle.text = story.subtitle
            // A blank subtitle hides its view instead of leaving an empty line.
            storySubtitle.isVisible = story.subtitle.isNotBlank()
            storyImage.isVisible = story.image != null
            // Coil loads only when an image exists; with none, the view is hidden, so an image
            // left by a reused holder is not shown.
            story.image?.let { storyImage.load(it.url) }
            // The tap goes to clickLayer rather than the root view.
            clickLayer.setOnClickListener { onClick(story) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<StoryTable>() {
            // Rows match by id and rebind when equals reports any other change.
            override fun areItemsTheSame(oldItem: StoryTable, newItem: StoryTable) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: StoryTable, newItem: StoryTable) = oldItem == newItem
        }
    }
}
