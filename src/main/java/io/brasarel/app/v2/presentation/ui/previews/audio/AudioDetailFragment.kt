/*
 * Shows one audio post in full: header image, texts, an audio player, tags, a translation toggle
 * and a bottom bar for reactions, comments and sharing. setupUI wires the static views and
 * navigation once. setupData then collects three view-model flows while the fragment is started,
 * and each flow feeds one render method. onPostLoaded redraws the whole card on every emission and
 * rebinds the bottom-bar handlers, so they always act on the latest post. The comment count is set
 * both from the post and from the separate comments flow, and whichever arrives last is what
 * shows.
 */
package io.brasarel.app.v2.presentation.ui.previews.audio

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.appbar.AppBarLayout
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentDetailAudioBinding
import io.brasarel.app.media.AudioPlayer
import io.brasarel.app.ui.tags.TagsFeedFragmentArgs
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.clearHtmlFormatting
import io.brasarel.app.utils.fill
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.utils.isTranslationEnabled
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.presentation.ui.previews.setDetailsTags
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.views.UIStateHolder
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.abs

class AudioDetailFragment : AppFragment(R.layout.fragment_detail_audio), Navigation {

    private val binding by viewBinding(FragmentDetailAudioBinding::bind)
    private val args by navArgs<AudioDetailFragmentArgs>()

    /**
     * The view model is built with the story, chat and item ids from the navigation args, so those
     * args must be present the first time it is accessed.
     */
    private val viewModel: AudioDetailViewModel by viewModel { parametersOf(args.storyId, args.chatId, args.itemId) }

    /**
     * Reads through binding, so it is only valid while the fragment's view exists.
     */
    override val screenTitle: String get() = binding.toolbar.title.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
        // Fades the toolbar as the app bar collapses. The offset is 0 when expanded and grows
        // negative while scrolling: with a toolbar height of 100, an offset of -50 gives alpha 0.5
        // and -100 gives 0.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            binding.toolbar.alpha = 1f - abs(i.toFloat() / binding.toolbar.height)
        })
    }

    private fun setupUI() {
        binding.apply {
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_back)
                title = args.title
                setNavigationOnClickListener { requireActivity().onBackPressed() }
            }

            // The bottom bar is shown only when the caller asked for it through args.
            bottobBar.visible(args.showBottomBar)
            bottobBar.setTheme(false)

            // Tapping the header image opens the gallery viewer for the same story and item,
            // passing the title and bottom-bar flag along.
            details.gallery.imImage.setOnClickListener {
                findNavController().navigate(
                    Deeplinks.Posts.GalleryViewer(
                        args.storyId,
                        args.itemId,
                        args.title,
                        args.showBottomBar,
                        false
                    )
                )
            }
        }
    }

    private fun setupData() {
        // Each flow is collected in its own coroutine tied to the started state, and collectLatest
        // drops an unfinished render when a newer value arrives.
        launchWhenStarted {
            viewModel.postWithTranslation.collectLatest { (post, t) ->
                onPostLoaded(post, t)
            }
        }

        launchWhenStarted {
            viewModel.reactions.collectLatest { (r, isActive) ->
                onReactionsLoaded(r, isActive)
            }
        }

        launchWhenStarted {
            viewModel.comments.collectLatest { (enabled, count) ->
                onCommentsCountLoaded(enabled, count)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onPostLoaded(
        post: PostTable,
        translation: TranslationEntity?
    ) {
        // Non-audio content returns before touching any view, so whatever was drawn before stays
        // on screen.
        val content = post.content as? PostTableContent.Audio ?: return
        // Translated fields are used only while the translation is shown
        val t = (translation?.fields as? TranslationEntity.Fields.Audio)?.takeIf { translation?.show == true }

        binding.details.apply {
            source.fill(content.source, true)
            // Each text prefers the translated field and falls back to the original when there is
            // no shown translation or that field is null.
            headline.fill(t?.headline ?: post.headline, true)
            gallery.imImage.apply {
                // The preview image is preferred over the audio thumbnail, and the ratio below
                // uses the same preference for width and height.
                val url = content.preview?.url ?: content.audio?.thumb
                Coil.imageLoader(context)
                    .enqueue(
                        ImageRequest.Builder(context)
                            .data(url)
                            .target(this)
                            .build()
                    )
                gallery.root.dimensionRatio(
                    content.preview?.width ?: content.audio?.width,
                    content.preview?.height ?: content.audio?.height,
                )
                // The gallery is hidden when neither a preview URL nor a thumbnail exists.
                gallery.root.isVisible = url.isNotNullOrBlank()
            }

            caption.fill(t?.caption ?: content.caption, true)
            text.fill(t?.text ?: content.text, true, true, true)
            tvSubHeading.fill(t?.abstract ?: content.abstract, true)
            gallery.tvCopyright.apply {
                // The text is always set, but the view stays hidden unless the holder is
                // non-blank.
                text = "©${content.preview?.holder}"
                isVisible = content.preview?.holder.isNotNullOrBlank()
                setShadowLayer(5f, 3f, 3f, Color.BLACK)
            }
            gallery.shadow.isVisible = false
            gallery.galleryCount.isVisible = false

            // The player always gets the untranslated headline and caption with HTML stripped. A
            // missing audio URL becomes an empty string and a missing duration becomes 0.
            playerAudio.setAudio(
                AudioPlayer.Audio(
                    post.id,
                    post.story.id,
                    post.channel,
                    post.headline?.clearHtmlFormatting(),
                    content.caption?.clearHtmlFormatting(),
                    "Audio",
                    content.preview?.url ?: content.audio?.thumb,
                    content.audio?.url ?: "",
                    content.audio?.duration ?: 0L,
                    post,
                ),
                null
            )
        }

        // These handlers are replaced on every post emission, so each one captures the current
        // post.
        binding.bottobBar.onCommentsClick = {
            findNavController().navigate(
                Deeplinks.Comments.Comments(
                    post.story.id,
                    post.id,
                    false
                )
            )
        }
        binding.bottobBar.onShareClick = { showCardActionsPopup(this@AudioDetailFragment, it, post) }

        binding.details.translate.apply {
            // The label reflects whether a translation is currently shown. The click handler below
            // hands the post to viewModel.translate.
            text = getString(
                if (translation != null && translation.show) R.string.translation_hide
                else R.string.translation_show
            )
            isVisible = post.isTranslationEnabled()
        }
        binding.details.translate.setOnClickListener { viewModel.translate(post) }
        // Sets the count straight from the post, and a later emission of the comments flow
        // overrides it.
        onCommentsCountLoaded(post.options.showComments, post.commentsCount)
        binding.details.postedAt.text = DateFormatter.formatCardDate(requireContext(), post.updatedAt)
        binding.details.tags.setDetailsTags(post.tags) { tag ->
            val channelId = if (post.channel > 0) post.channel else Brasarel.activeChannel
            findNavController().navigate(
                R.id.screen_tags_feed,
                TagsFeedFragmentArgs(
                    channelId,
                    tag.id,
                    tag.name
                ).toBundle()
            )
        }
    }

    private fun onReactionsLoaded(r: ReactionsTable, isActive: Boolean) {
        binding.bottobBar.setReaction(r.reactions, isActive)
        // The popup's selection arrives as the receiver this in the callback and is passed to
        // viewModel.react.
        binding.bottobBar.onReactionClick = {
            showReactionsPopup(it) { viewModel.react(this) }
        }
    }

    private fun onCommentsCountLoaded(enabled: Boolean, count: Int) {
        // Comments are shown as enabled only when both the post's own flag and the global
        // UIStateHolder flag are true.
        binding.bottobBar.setCommentCount(
            count,
            enabled && UIStateHolder.isCommentsEnabled
        )
    }
}
