/*
 * Binds a story header row from a StoryTable: an image sized to its width and height ratio, a
 * title and an optional subtitle.
 */
package io.brasarel.app.ui.adapter.stories

import androidx.core.view.isVisible
import coil.load
import io.brasarel.app.databinding.ListItemStoryHeaderBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.NewsCell
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.sdk.data.db.tables.stories.StoryTable

class StoryHeaderVH(
    private val binding: ListItemStoryHeaderBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit
) : NewsCell(binding, onAction) {

    override fun bind(data: Any?) {
        if (data !is StoryTable) return
        binding.image.load(data.image?.url)
        binding.image.dimensionRatio(data.image?.width, data.image?.height)
        // Hidden when the story has no image, though load and dimensionRatio still run with null
        // values.
        binding.image.isVisible = data.image != null

        binding.title.text = data.title
        binding.subtitle.text = data.subtitle
        // A null or blank subtitle is hidden so no empty line remains under the title.
        binding.subtitle.isVisible = data.subtitle.isNotNullOrBlank()
    }
}
