/*
 * Shows the detail screen of a PDF post by collecting three view model flows (the post with an
 * optional translation, its reactions, and comment visibility with count) and redrawing the
 * matching views on each emission. onViewCreated first sets up the toolbar and bottom bar from the
 * navigation arguments, then starts the collectors, each of which runs while the fragment is
 * started. The post handler fills the text and preview views and wires taps to the PDF viewer,
 * comments, tags feed and translate action. Translate goes back through the view model, whose next
 * emission redraws the screen.
 */
package io.brasarel.app.v2.presentation.ui.previews.pdf

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentDetailPdfReviewBinding
import io.brasarel.app.ui.tags.TagsFeedFragmentArgs
import io.brasarel.app.utils.DateFormatter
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

class PdfDetailFragment : AppFragment(R.layout.fragment_detail_pdf_review), Navigation {
        
  private val binding by viewBinding(FragmentDetailPdfReviewBinding::bind)
  private val args by navArgs<PdfDetailFragmentArgs>()
  /**
   * Koin receives the story, chat and item ids from the navigation arguments as constructor
   * parameters.
   */
  private val viewModel: PdfDetailViewModel by viewModel {
    parametersOf(args.storyId, args.chatId, args.itemId)
  }
  
  /**
   * Reads the toolbar title, which setupUI sets from args.title, and this value becomes the title
   * passed to the PDF viewer.
   */
  override val screenTitle
    get() = binding.toolbar.title.toString()
  
  /**
   * The count is shown only when both the post option and the UIStateHolder flag allow comments.
   * Both onPostLoaded and the comments flow call this method, so the latest caller decides what is
   * shown.
   */
  private fun onCommentsCountLoaded(showComments: Boolean, commentsCount: Int) {
    binding.bottobBar.setCommentCount(
      commentsCount, showComments && UIStateHolder.isCommentsEnabled
    )
  }
  
  @SuppressLint("SetTextI18n")
  private fun onPostLoaded(post: PostTable, translation: TranslationEntity?) {
    // Content of any other kind returns early and leaves every view as it was.
    val postContent = post.content as? PostTableContent.Pdf ?: return
    val pdfAudioTranslation = translation?.fields as? TranslationEntity.Fields.Audio
    // Translated values are used only when show is true, and each field falls back separately. For
    // example, a translation with a headline but a null caption shows the translated headline
    // beside the original caption.
    val showAudioTranslation = translation?.show == true
    binding.details.source.fill(postContent.source, true)
    val headline = if (showAudioTranslation) {
      pdfAudioTranslation?.headline
        ?: post.headline
    } else post.headline
    binding.details.headline.fill(headline, true)
    binding.details.gallery.imImage.load(postContent.preview?.url)
    binding.details.gallery.root.dimensionRatio(
      postContent.preview?.width,
      postContent.preview?.height
    )
    // The gallery and the preview icon are both hidden when the preview url is null or blank.
    binding.details.gallery.root.isVisible = postContent.preview?.url.isNotNullOrBlank()
    binding.details.previewIcon.isVisible = postContent.preview?.url.isNotNullOrBlank()
    
    val caption = if (showAudioTranslation) {
      pdfAudioTranslation?.caption
        ?: postContent.caption
    } else postContent.caption
    binding.details.caption.fill(caption, true)
    
    val text = if (showAudioTranslation) {
      pdfAudioTranslation?.text
        ?: postContent.text
    } else postContent.text
    binding.details.text.fill(text, true, true, true)
    
    val subHeading = if (showAudioTranslation) {
      pdfAudioTranslation?.abstract
        ?: postContent.abstract
    } else postContent.abstract
    binding.details.tvSubHeading.fill(subHeading, true)
    binding.details.gallery.tvCopyright.text = "\u00A9${postContent.preview?.holder}"
    binding.details.gallery.tvCopyright.isVisible = postContent.preview?.holder.isNotNullOrBlank()
    binding.details.gallery.tvCopyright
      .setShadowLayer(5.toFloat(), 3.toFloat(), 3.toFloat(), Color.BLACK)
    
    // This layout shows a single preview, so the gallery's shadow and count are hidden.
    binding.details.gallery.shadow.isVisible = false
    binding.details.gallery.galleryCount.isVisible = false
    
    // Tapping the link or the gallery opens the same viewer. A missing pdf url or name is passed
    // as an empty string, and the post's allowSharing option decides whether sharing is allowed.
    binding.details.pdfLink.root.setOnClickListener {
      findNavControllerCompat().navigate(
        Deeplinks.Posts.PdfViewer(
          screenTitle,
          postContent.pdf?.url ?: "",
          postContent.pdf?.name ?: "",
          post.options.allowSharing
        )
      )
    }
    binding.details.gallery.root.setOnClickListener {
      findNavControllerCompat().navigate(
        Deeplinks.Posts.PdfViewer(
          screenTitle,
          postContent.pdf?.url ?: "",
          postContent.pdf?.name ?: "",
          post.options.allowSharing
        )
      )
    }
    binding.bottobBar.onCommentsClick = {
      findNavController().navigate(Deeplinks.Comments.Comments(post.story.id, post.id, false))
    }
    binding.bottobBar.onShareClick = {
      showCardActionsPopup(this@PdfDetailFragment, it, post)
    }
    // The label follows the current state, so a shown translation offers hide. Pressing it calls
    // viewModel.translate, and the result comes back through postWithTranslation, which runs this
    // method again.
    binding.details.translate.text = getString(
      when {
        showAudioTranslation -> R.string.translation_hide
        else -> R.string.translation_show
      }
    )
    binding.details.translate.isVisible = post.isTranslationEnabled()
    binding.details.translate.setOnClickListener {
      viewModel.translate(post)
    }
    onCommentsCountLoaded(post.options.showComments, post.commentsCount)
    binding.details.postedAt.text =
      DateFormatter.formatCardDate(requireContext(), post.updatedAt)
    // A tapped tag opens its feed in the post's channel when that channel is positive. A channel
    // of 0 falls back to Brasarel.activeChannel.
    binding.details.tags.setDetailsTags(post.tags) {
      findNavController().navigate(
        R.id.screen_tags_feed,
        TagsFeedFragmentArgs(
          post.channel.takeIf { channel -> channel > 0L }
            ?: Brasarel.activeChannel,
          it.id,
          it.name,
        ).toBundle()
      )
    }
  }
  
  private fun onReactionsLoaded(reactions: ReactionsTable, canReact: Boolean) {
    binding.bottobBar.setReaction(reactions.reactions, canReact)
    // The reaction chosen in the popup is the receiver this, and it is handed to viewModel.react.
    binding.bottobBar.onReactionClick = {
      showReactionsPopup(it) { viewModel.react(this) }
    }
  }
  
  private fun setupData() {
    // collectLatest cancels a handler still running when a new value arrives, so only the newest
    // value is drawn.
    launchWhenStarted {
      viewModel.postWithTranslation.collectLatest {
        onPostLoaded(it.first, it.second)
      }
    }
    launchWhenStarted {
      viewModel.reactions.collectLatest {
        onReactionsLoaded(it.first, it.second)
      }
    }
    launchWhenStarted {
      viewModel.comments.collectLatest {
        onCommentsCountLoaded(it.first, it.second)
      }
    }
  }
  
  private fun setupUI() {
    binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
    binding.toolbar.title = args.title
    binding.toolbar.setNavigationOnClickListener {
      requireActivity().onBackPressed()
    }
    // The bottom bar's visibility comes only from the navigation argument.
    binding.bottobBar.visible(args.showBottomBar)
    binding.bottobBar.setTheme(false)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupUI()
    setupData()
    // Alpha shrinks as the collapse offset nears the toolbar height. With a height of 100, an
    // offset of -50 gives 0.5 and an offset of -100 gives 0.
    binding.appbar.addOnOffsetChangedListener { _, verticalOffset ->
      // Fade the toolbar out as the app bar collapses
      binding.toolbar.alpha = 1f - abs(verticalOffset.toFloat() / binding.toolbar.height)
    }
  }
  
}
