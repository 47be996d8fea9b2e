/*
 * Renders one PostEntity as a horizontal card inside a RecyclerView list. For each
 * PostTableContent variant, the private helpers pick the preview image, placeholder and item
 * count, the source label, the title, the body text with its line limit, and a social icon. bind
 * calls them all, fills the binding's views, sets click navigation, dims read posts and lays out
 * tags. Views are recycled, so bind resets every view property and every click listener it sets,
 * on each call. Tag taps are the only events passed back to the adapter, through onAction.
 */
package io.brasarel.app.ui.adapter.hstory

import android.annotation.SuppressLint
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.DateUtil
import io.kit.base.DeeplinkHandler
import io.brasarel.app.R.drawable
import io.brasarel.app.databinding.LiHorizontalPostBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.posts.common.setTags
import io.brasarel.app.ui.adapter.util.isRead
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.presentation.ui.util.spanned
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import java.util.Date

/**
 * Holds the inflated item binding and the adapter callback; onAction is used here only for tag
 * clicks.
 */
class HorizontalPostVH(
    private val binding: LiHorizontalPostBinding,
    val onAction: (BaseNewsAdapter.Action) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Picks the drawable shown when there is no image. Social posts are matched by their source
     * string: "x" and "twitter" both give the twitter placeholder. Unknown social sources and the
     * Audio, Gallery, Pdf, Thread and Video variants share the generic placeholder.
     */
    private fun placeholder(post: PostEntity): Int =
        when(val content = post.post.content) {
            is PostTableContent.Article -> drawable.h_post_placeholder_article
            is PostTableContent.Audio -> drawable.h_post_placeholder
            is PostTableContent.Gallery -> drawable.h_post_placeholder
            is PostTableContent.Pdf -> drawable.h_post_placeholder
            is PostTableContent.RichTextPost -> drawable.h_post_placeholder_post
            is PostTableContent.Social -> when (content.source) {
                "tiktok" -> drawable.h_post_placeholder_social_tiktok
                "x", "twitter" -> drawable.h_post_placeholder_social_twitter
                "facebook" -> drawable.h_post_placeholder_social_facebook
                "instagram" -> drawable.h_post_placeholder_social_instagram
                else -> drawable.h_post_placeholder
            }
            is PostTableContent.Text -> drawable.h_post_placeholder_text
            is PostTableContent.Thread -> drawable.h_post_placeholder
            is PostTableContent.Video -> drawable.h_post_placeholder
        }

    /**
     * Returns (image URL, placeholder resource, item count) for the media preview. The count is
     * the gallery size or the number of social images, otherwise 1. Audio and Video fall back to
     * the media thumb when there is no preview URL. Example: a gallery of 4 whose first item has
     * no image gives (null, generic placeholder, 4).
     */
    @Suppress("CascadeIf")
    private fun image(post: PostEntity): Triple<String?, Int, Int> =
        when (val content = post.post.content) {
            is PostTableContent.Article -> Triple(
                content.image?.url,
                placeholder(post),
                1
            )
            is PostTableContent.Audio -> Triple(
                content.preview?.url ?: content.audio?.thumb,
                placeholder(post),
                1
            )
            is PostTableContent.Gallery -> Triple(
                content.gallery.firstOrNull()?.image?.url,
                placeholder(post),
                content.gallery.size
            )
            is PostTableContent.Pdf -> Triple(
                content.preview?.url,
                placeholder(post),
                1
            )
            is PostTableContent.RichTextPost -> Triple(
                content.image?.url,
                placeholder(post),
                1
            )
            is PostTableContent.Social -> Triple(
                content.image?.url,
                placeholder(post),
                content.images.size
            )
            is PostTableContent.Text -> Triple(
                null,
                placeholder(post),
                1
            )
            is PostTableContent.Thread -> Triple(
                null,
                placeholder(post),
                1
            )
            is PostTableContent.Video -> Triple(
                content.preview?.url ?: content.video?.thumb,
                placeholder(post),
                1
            )
        }

    /**
     * Uses the update time, not a creation time, as the date shown in the card.
     */
    private fun postedAt(post: PostEntity): Date = post.post.updatedAt

    /**
     * Social posts show the person's handle with an "@" in front. Threads return null, so bind
     * hides the source label.
     */
    private fun source(post: PostEntity): String? =
        when (val content = post.post.content) {
            is PostTableContent.Article -> content.source
            is PostTableContent.Audio -> content.source
            is PostTableContent.Gallery -> content.source
            is PostTableContent.Pdf -> content.source
            is PostTableContent.RichTextPost -> content.source
            is PostTableContent.Social -> "@${content.person.handle}"
            is PostTableContent.Text -> content.source
            is PostTableContent.Thread -> null
            is PostTableContent.Video -> content.source
        }

    /**
     * Article and RichTextPost use their own title field, while other media variants use the post
     * headline. Social and Thread return null, which hides the title view in bind.
     */
    private fun title(post: PostEntity): String? =
        when (val content = post.post.content) {
            is PostTableContent.Article -> content.title
            is PostTableContent.Audio -> post.post.headline
            is PostTableContent.Gallery -> post.post.headline
            is PostTableContent.Pdf -> post.post.headline
            is PostTableContent.RichTextPost -> content.title
            is PostTableContent.Text -> post.post.headline
            is PostTableContent.Thread -> null
            is PostTableContent.Social -> null
            is PostTableContent.Video -> post.post.headline
        }

    /**
     * Returns the body text and its maxLines. Most variants prefer the abstract and fall back to
     * the full text when the abstract is null or blank. Article and RichTextPost use the abstract
     * only, even when it is blank. Social gets 5 lines instead of 3. Thread returns null text with
     * Int.MAX_VALUE lines, and bind then hides the text view.
     */
    private fun text(post: PostEntity): Pair<String?, Int> =
        when (val content = post.post.content) {
            is PostTableContent.Article -> Pair(
                content.abstract,
                3
            )
            is PostTableContent.Audio -> if (content.abstract.isNotNullOrBlank()) Pair(
                content.abstract,
                3
            ) else Pair(
                content.text,
                3
            )
            is PostTableContent.Gallery -> if (content.abstract.isNotNullOrBlank()) Pair(
                content.abstract,
                3
            ) else Pair(
                content.text,
                3
            )
            is PostTableContent.Pdf -> if (content.abstract.isNotNullOrBlank()) Pair(
                content.abstract,
                3
            ) else Pair(
                content.text,
                3
            )
            is PostTableContent.RichTextPost -> Pair(
                content.abstract,
                3
            )
            is PostTableContent.Social -> Pair(
                content.text,
                5
            )
            is PostTableContent.Text -> if (content.abstract.isNotNullOrBlank()) Pair(
                content.abstract,
                3
            ) else Pair(
                content.text,
                3
            )
            is PostTableContent.Thread -> Pair(
                null,
                Int.MAX_VALUE
            )
            is PostTableContent.Video -> if (content.abstract.isNotNullOrBlank()) Pair(
                content.abstract,
                3
            ) else Pair(
                content.text,
                3
            )
        }

    /**
     * Only Social posts get an icon; any other variant, or an unmatched source, returns null and
     * the icon is hidden. Here "x" is not matched, so a Social post with source "x" gets the
     * twitter placeholder but no icon.
     */
    private fun sourceIcon(post: PostEntity): Int? =
        when (val content = post.post.content) {
            is PostTableContent.Social -> when (content.source) {
                "youtube" -> drawable.ic_social_youtube
                "twitter" -> drawable.ic_social_twitter
                "tiktok" -> drawable.ic_social_tiktok
                "instagram" -> drawable.ic_social_instagram
                "snapchat" -> drawable.ic_social_snapchat
                "facebook" -> drawable.ic_social_facebook
                "linkedin" -> drawable.ic_social_linkedin
                else -> null
            }
            else -> null
        }

    /**
     * The NavController is looked up from the tapped view when the tap happens, while the request
     * itself is fixed when the listener is set.
     */
    private fun setNavClick(view: View, request: NavDeepLinkRequest) {
        view.setOnClickListener {
            it.findNavController().navigate(request)
        }
    }

    /**
     * Every branch sets the whole-card click. It then either sets a second target on the media
     * preview and makes it clickable, or removes the preview listener and makes it non-clickable.
     * This matters because holders are reused: without the reset, a gallery's preview listener
     * would stay on a later text post.
     */
    private fun setupClicks(post: PostTable) {
        when (val content = post.content) {
            is PostTableContent.Article -> {
                // Article URLs that DeeplinkHandler recognises as app links are opened through an
                // AppLink request. Any other URL goes to the in-app article screen, keyed by story
                // and post id.
                setNavClick(itemView,
                    if (DeeplinkHandler.isAppLink(content.url))
                        Deeplinks.AppLink(content.url, false)
                    else
                        Deeplinks.Posts.Article(
                            storyId = post.story.id,
                            postId = post.id
                        )
                )
                // The listener is cleared before isClickable is set to false, because
                // View.setOnClickListener makes the view clickable even when given null.
                binding.preview.root.setOnClickListener(null)
                binding.preview.root.isClickable = false
            }
            is PostTableContent.Audio -> {
                setNavClick(itemView,
                    Deeplinks.Posts.Audio(
                        storyId = post.story.id,
                        postId = post.id
                    )
                )
                binding.preview.root.setOnClickListener(null)
                binding.preview.root.isClickable = false
            }
            is PostTableContent.Gallery -> {
                setNavClick(itemView,
                    Deeplinks.Posts.Gallery(
                        storyId = post.story.id,
                        postId = post.id
                    )
                )
                // Tapping the preview opens the gallery viewer directly, while the rest of the
                // card opens the gallery post screen.
                setNavClick(binding.preview.root,
                    Deeplinks.Posts.GalleryViewer(
                        storyId = post.story.id,
                        postId = post.id,
                        title = "",
                        showBottomBar = true,
                        trackEvents = false
                    )
                )
                binding.preview.root.isClickable = true
            }
            is PostTableContent.Pdf -> {
                setNavClick(itemView,
                    Deeplinks.Posts.Pdf(
                        storyId = post.story.id,
                        postId = post.id
                    )
                )
                // A missing pdf falls back to empty strings for the title, URL and filename.
                // Sharing follows the post's allowSharing option.
                setNavClick(binding.preview.root,
                    Deeplinks.Posts.PdfViewer(
                        title = content.pdf?.name ?: "",
                        url = content.pdf?.url ?: "",
                        filename = content.pdf?.name ?: "",
                        allowSharing = post.options.allowSharing
                    )
                )
                binding.preview.root.isClickable = true
            }
            is PostTableContent.RichTextPost -> {
                setNavClick(itemView,
                    Deeplinks.Posts.RichText(
                        storyId = post.story.id,
                        postId = post.id
                    )
                )
                binding.preview.root.setOnClickListener(null)
                binding.preview.root.isClickable = false
            }
            is PostTableContent.Social -> {
                setNavClick(itemView,
                    Deeplinks.Posts.Social(
                        storyId = post.story.id,
                        postId = post.id
                    )
                )
                binding.preview.root.setOnClickListener(null)
                binding.preview.root.isClickable = false
            }
            is PostTableContent.Text -> {
                setNavClick(itemView,
                    Deeplinks.Posts.Editorial(
                        storyId = post.story.id,
                        postId = post.id
                    )
                )
                binding.preview.root.setOnClickListener(null)
                binding.preview.root.isClickable = false
            }
            is PostTableContent.Thread -> {
                setNavClick(itemView,
                    Deeplinks.Posts.Thread(
                        storyId = post.story.id,
                        postId = post.id,
                        showHeader = true
                    )
                )
                binding.preview.root.setOnClickListener(null)
                binding.preview.root.isClickable = false
            }
            is PostTableContent.Video -> {
                setNavClick(itemView,
                    Deeplinks.Posts.Video(
                        storyId = post.story.id,
                        postId = post.id
                    )
                )
                // The preview starts the video player directly. The video URL falls back to an
                // empty string, while a missing preview URL is passed as null.
                setNavClick(binding.preview.root,
                    Deeplinks.VideoPlayer(
                        videoUrl = content.video?.url ?: "",
                        previewUrl = content.preview?.url,
                        post_id = post.id,
                        story_id = post.story.id,
                        channel_id = post.channel
                    )
                )
                binding.preview.root.isClickable = true
            }
        }
    }

    @Suppress("CascadeIf")
    @SuppressLint("SetTextI18n")
    fun bind(post: PostEntity) {

        // All display values are derived first, each by its own `when` over the content variant,
        // before any view is touched.
        val (url, placeholder, itemsCount) = image(post)
        val source = source(post)
        val title = title(post)
        val (text, maxLines) = text(post)
        val postedAt = postedAt(post)
        val sourceIcon = sourceIcon(post)

        binding.preview.setUrl(url, placeholder, itemsCount)
        Log.d("BlockMediaPreview", " load: ${post.post.content::class.java.name}, $url, $placeholder, $itemsCount")
        // Audio, Pdf and Video get their own media type on the preview; Gallery and every other
        // variant count as Other.
        binding.preview.setMediaType(when(post.post.content) {
            is PostTableContent.Audio -> MediaType.Audio
            is PostTableContent.Pdf -> MediaType.Pdf
            is PostTableContent.Video -> MediaType.Video
            else -> MediaType.Other
        })

        binding.source.text = source
        // The text is assigned even when it is null, so a recycled label never keeps an old
        // source; the view is hidden when the source is null or blank.
        binding.source.visibility = if (source.isNotNullOrBlank()) View.VISIBLE else View.GONE

        binding.title.text = buildSpannedString {
            title?.let { append(it) }
            if (post.post.content is PostTableContent.Article) {
                inSpans(
                    ImageSpan(itemView.context, drawable.ic_span_open_article_accent)
                ) {
                    append("\u2197")
                }
            }
            if (post.post.content is PostTableContent.RichTextPost) {
                inSpans(
                    ImageSpan(itemView.context, drawable.ic_span_open_post_accent)
                ) {
                    append("\u2197")
                }
            }
        }
        binding.title.visibility = if (title.isNotNullOrBlank()) View.VISIBLE else View.GONE

        // A null text becomes an empty spanned string, so the view is cleared; it is then hidden
        // on the visibility line below.
        binding.text.text = itemView.context.spanned { append(text.orEmpty()) }
        // Set on every bind, because a reused holder would otherwise keep the line limit of the
        // previous post, for example Int.MAX_VALUE from a thread.
        binding.text.maxLines = maxLines
        binding.text.visibility = if (text.isNotNullOrBlank()) View.VISIBLE else View.GONE

        // Shows the update time as a relative difference computed by DateUtil against the view's
        // context.
        binding.published.text = DateUtil.formatDateDifference(itemView.context, postedAt)

        // The fallback keeps the call non-null; when there is no icon the view is hidden on the
        // next line anyway.
        binding.sourceIcon.setImageResource(sourceIcon ?: drawable.ic_social_twitter)
        binding.sourceIcon.visibility = if (sourceIcon != null) View.VISIBLE else View.GONE

        // Takes the inner PostTable, since navigation needs the post, story and channel ids and
        // the options, not the entity wrapper.
        setupClicks(post.post)

        // Read posts are drawn at 70% opacity. Unread posts are set back to full opacity so a
        // recycled view does not stay dimmed.
        binding.root.alpha = if (post.isRead()) 0.7f else 1f

        // Tags are limited to one line, and each tag tap is sent to the adapter as an OnTagClick
        // action.
        binding.tags.setTags(
            post.post.tags,
            lines = 1
        ) { tag ->
            onAction(BaseNewsAdapter.Action.OnTagClick(tag))
        }
    }
}
