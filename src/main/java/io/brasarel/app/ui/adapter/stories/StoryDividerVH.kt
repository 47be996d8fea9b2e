/*
 * Binds a story divider row whose title is the header label followed by the story name in the
 * secondary color. Tapping the row hands the clicked view and the story to the delegate's story
 * click handler.
 */
package io.brasarel.app.ui.adapter.stories

import io.brasarel.app.R
import io.brasarel.app.databinding.ListItemStoryDividerBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.NewsCell
import io.brasarel.app.v2.presentation.ui.util.spanned
import io.brasarel.sdk.data.db.tables.PostTable

class StoryDividerVH(
    private val binding: ListItemStoryDividerBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit
) : NewsCell(binding, onAction) {
    override fun bind(data: Any?) {
        // Any other data type leaves the row untouched, keeping the text and listener from its
        // last bind.
        if (data !is PostTable.Story) return

        binding.storyTitle.text = spanned(binding.root.context) {
            appendRes(
                R.string.label_posted_in_header,
                ""
            )
            appendText(data.name) {
                colorRes(R.color.brasarel_secondary)
            }
        }

        binding.root.setOnClickListener {
            delegate?.onStoryClick(
                it,
                data
            )
        }
    }
}
