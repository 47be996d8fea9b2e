/*
 * Shows one gallery post as a detail screen: the first image, its text fields, tags, a translation
 * toggle and a bottom bar for comments, sharing and reactions. The view model is built from the
 * navigation arguments. setupData collects three of its flows, and each emission goes to a render
 * method that rebinds the views and replaces the click handlers. onViewCreated runs setupUI before
 * setupData, so the toolbar and bottom bar are set up before data arrives. The comment count is
 * set twice: once from the post in onPostLoaded, and again from the separate comments flow.
 */
package io.brasarel.app.v2.presentation.ui.previews.image

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentDetailImageBinding
import io.brasarel.app.ui.tags.TagsFeedFragmentArgs
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.fill
import io.brasarel.app.utils.isTranslationEnabled
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.presentation.ui.previews.setDetailsTags
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.views.UIStateHolder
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

class ImageDetailFragment : AppFragment(R.layout.fragment_detail_image), Navigation {

    private val binding: FragmentDetailImageBinding by viewBinding(FragmentDetailImageBinding::bind)
    private val args: ImageDetailFragmentArgs by navArgs()
    /**
     * The arguments are passed by position, so their order (storyId, chatId, itemId) must match
     * the order of the view model's constructor parameters.
     */
    private val viewModel by viewModel<ImageDetailViewModel> { parametersOf(args.storyId, args.chatId, args.itemId) }

    override val screenTitle: String
        get() = args.title

    @SuppressLint("SetTextI18n")
    private fun onPostLoaded(post: PostTable, translation: TranslationEntity?) {
        // Content that is not a gallery returns early and leaves every view as it was.
        val gallery = post.content as? PostTableContent.Gallery ?: return
        // Translated fields are used only when the translation is marked as shown and its fields
        // are the gallery kind. Otherwise this is null, and each field below falls back to the
        // post's own value.
        val translatedGallery = if (translation?.show == true) translation.fields as? TranslationEntity.Fields.Gallery else null
        binding.details.source.fill(gallery.source, hideIfEmpty = true)
        binding.details.headline.fill(
            text = translatedGallery?.headline ?: post.headline, hideIfEmpty = true
        )

        // The aspect ratio comes from the first image, so a 1200 by 800 image lays out at 3:2.
        binding.details.gallery.root.dimensionRatio(
            width = gallery.gallery.first().image.width,
            height = gallery.gallery.first().image.height
        )

        val imImage = binding.details.gallery.imImage
        Coil.imageLoader(imImage.context).enqueue(
            ImageRequest.Builder(imImage.context)
                .data(gallery.gallery.first().image.url)
                .target(imImage)
                .build()
        )
        // The caption is the first translated caption if one exists, otherwise the first item's
        // description.
        binding.details.caption.fill(
            text = translatedGallery?.captions?.firstOrNull() ?: gallery.gallery.first().description, hideIfEmpty = true
        )
        binding.details.tvSubHeading.fill(
            text = translatedGallery?.abstract ?: gallery.abstract, hideIfEmpty = true
        )
        binding.details.text.fill(
            text = translatedGallery?.text ?: gallery.text,
            hideIfEmpty = true,
            htmlFormatted = true,
            linkified = true
        )
        binding.details.gallery.tvCopyright.text = "©${gallery.gallery.first().image.holder}"
        binding.details.gallery.tvCopyright.isVisible = gallery.gallery.first().image.holder.isNotBlank()
        binding.details.gallery.tvCopyright.setShadowLayer(
            /* radius = */ 5f,
            /* dx = */ 3f,
            /* dy = */ 3f,
            /* color = */ Color.BLACK
        )
        // The shadow and counter appear only when there is more than one item. The counter always
        // reads from 1 because only the first image is shown here: four items give "1/4".
        binding.details.gallery.shadow.isVisible = gallery.gallery.size > 1
        binding.details.gallery.galleryCount.isVisible = gallery.gallery.size > 1
        binding.details.gallery.galleryCount.text = "1/${gallery.gallery.size}"

        // Handlers are reassigned on every emission, so they always capture the latest post.
        binding.bottobBar.onCommentsClick = {
            findNavController().navigate(
                Deeplinks.Comments.Comments(
                    storyId = post.story.id,
                    postId = post.id,
                    showHeader = false
                )
            )
        }

        binding.bottobBar.onShareClick = { view ->
            showCardActionsPopup(this@ImageDetailFragment, view, post)
        }

        // The label reflects whether the translation is currently shown. A tap asks the view model
        // to toggle it, and the button is visible only if the post allows translation.
        binding.details.translate.text =
            getString(if (translation?.show == true) R.string.translation_hide else R.string.translation_show)
        binding.details.translate.isVisible = post.isTranslationEnabled()
        binding.details.translate.setOnClickListener { viewModel.translate(post) }

        // This seeds the comment count from the post's own options and count.
        onCommentsCountLoaded(post.options.showComments, post.commentsCount)

        binding.details.postedAt.text = DateFormatter.formatCardDate(requireContext(), post.updatedAt)
        // A positive post channel is used as is. Zero or a negative value falls back to the active
        // channel.
        binding.details.tags.setDetailsTags(post.tags) { tag ->
            findNavController().navigate(
                resId = R.id.screen_tags_feed,
                args = TagsFeedFragmentArgs(
                    channelId = if (post.channel > 0) post.channel else Brasarel.getActiveChannel(),
                    tagId = tag.id,
                    tagName = tag.name
                ).toBundle()
            )
        }
    }

    private fun onReactionsLoaded(reactions: ReactionsTable, update: Boolean) {
        binding.bottobBar.setReaction(reactions.reactions, update)
        // The popup's callback passes its receiver to viewModel.react, and the handler is replaced
        // each time reactions load.
        binding.bottobBar.onReactionClick = {
            showReactionsPopup(it) { viewModel.react(this) }
        }
    }

    private fun onCommentsCountLoaded(showComments: Boolean, count: Int) {
        // Comments count as enabled only when both the post option and the global flag are true.
        binding.bottobBar.setCommentCount(count, showComments && UIStateHolder.isCommentsEnabled)
    }

    private fun setupData() {
        // Collection is tied to the view lifecycle and pauses below the started state.
        // collectLatest cancels unfinished handling of an older value when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.postWithTranslation.collectLatest { (post, translation) ->
                onPostLoaded(post, translation)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.reactions.collectLatest { (reactions, update) ->
                onReactionsLoaded(reactions, update)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.comments.collectLatest { (showComments, count) ->
                onCommentsCountLoaded(showComments, count)
            }
        }
    }

    private fun setupUI() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.title = args.title
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Whether the bottom bar shows depends only on the navigation argument.
        binding.bottobBar.isVisible = args.showBottomBar
        binding.bottobBar.setTheme(dark = false)

        // Tapping the image opens the full gallery viewer for the same story and item, with event
        // tracking turned off.
        binding.details.gallery.imImage.setOnClickListener {
            findNavController().navigate(
                Deeplinks.Posts.GalleryViewer(
                    storyId = args.storyId,
                    postId = args.itemId,
                    title = args.title,
                    showBottomBar = args.showBottomBar,
                    trackEvents = false
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()

        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses. With a toolbar height of 100, an offset of -50 gives an alpha of 0.5.
        binding.appbar.addOnOffsetChangedListener { _, verticalOffset ->
            binding.toolbar.alpha = (1 - abs(verticalOffset / binding.toolbar.height.toFloat()))
        }
    }

}
