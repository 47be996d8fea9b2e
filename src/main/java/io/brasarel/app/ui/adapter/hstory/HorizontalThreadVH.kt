/*
 * Binds a thread post into a horizontal list row: it shows the title and how long ago the post was
 * published, dims the row once read, and shows its tags. A click on the row navigates to the
 * thread deeplink for the post's story and id. Tag clicks are passed back to the owning adapter
 * through onAction.
 */
package io.brasarel.app.ui.adapter.hstory

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import io.kit.base.DateUtil
import io.brasarel.app.databinding.LiHorizontalThreadBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.posts.common.setTags
import io.brasarel.app.ui.adapter.util.isRead
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTableContent

class HorizontalThreadVH(
    private val binding: LiHorizontalThreadBinding,
    val onAction: (BaseNewsAdapter.Action) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(post: PostEntity) {
        binding.apply {
            val created = post.post.publishedAt
            // Expects thread content, because the cast throws for any other content type; a null
            // thread title falls back to the post headline.
            val title = (post.post.content as PostTableContent.Thread).title ?: post.post.headline
            threadTopic.setText(title)
            published.text = DateUtil.formatDateDifference(itemView.context, created)

            itemView.setOnClickListener {
                itemView.findNavController().navigate(
                    Deeplinks.Posts.Thread(
                        post.post.story.id,
                        post.post.id,
                        true
                    )
                )
            }
            // Read posts are drawn at 70% opacity and unread posts fully opaque.
            root.alpha = if (post.isRead()) 0.7f else 1.0f

            tags.setTags(
                post.post.tags,
                1
            ) {
                onAction(BaseNewsAdapter.Action.OnTagClick(it))
            }
        }
    }
}
