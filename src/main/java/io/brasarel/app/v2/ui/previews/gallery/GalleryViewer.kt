package io.brasarel.app.v2.ui.previews.gallery

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.BuildConfig
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentGalleryViewerBinding
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showDetailActionsPopup
import io.brasarel.app.v2.ui.previews.gallery.adapter.GalleryAdapter
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.views.UIStateHolder
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.base.utils.launch
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GalleryViewer : AppFragment(R.layout.fragment_gallery_viewer), Navigation {

    private val binding by viewBinding(FragmentGalleryViewerBinding::bind)

    private val args: GalleryViewerArgs by navArgs()

    /**
     * The view model receives story id, chat id, item id and trackEvents from the navigation args,
     * in that order.
     */
    private val viewModel: GalleryViewerModel by viewModel { parametersOf(args.storyId, args.chatId, args.itemId, args.trackEvents) }

    /**
     * Flipped by each confirmed single tap. It starts true, so the first tap fades the overlay
     * out.
     */
    private var uiVisible: Boolean = true

    override val screenTitle: String
        get() = binding.toolbar.title.toString()

    private fun onCommentsCountLoaded(enableComments: Boolean, commentsCount: Int) {
        // The comment count is shown as enabled only when both the post's own option and the
        // global UIStateHolder flag are true.
        binding.bottobBar.setCommentCount(commentsCount, (enableComments && UIStateHolder.isCommentsEnabled))
    }

    @SuppressLint("SetTextI18n")
    private fun onImagesLoaded(data: List<GalleryViewerModel.Image>) {
        val fillDescription = { position: Int, count: Int, copyright: String?, caption: String? ->
            binding.tvPosition.text = "Image $position of $count" + if (copyright.isNullOrBlank()) "" else ":"
            binding.tvPosition.isVisible = count > 1

            binding.tvCopyright.text = "©$copyright"
            binding.tvCopyright.isVisible = copyright.isNullOrBlank().not()

            binding.tvCaption.text = caption
        }

        // The adapter is set only once, so later emissions of the gallery flow are ignored and
        // never replace the pager contents.
        if (binding.galleryPager.adapter != null) {
            return
        }

        val imagesUrls = data.map { it.image }
        val captions = data.map { it.caption }
        val copyright = data.map { it.copyright }

        binding.galleryPager.adapter = GalleryAdapter(imagesUrls)
        // Fills in the first image's text before any scroll. This expects at least one image,
        // because index 0 is read directly.
        fillDescription.invoke(1, imagesUrls.count(), copyright[0], captions[0])

        binding.galleryPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, offset: Float, offsetPx: Int) {
                // Past the halfway point, the caption shows the next page's text and fades back
                // in. For example, position 2 at offset 0.75 gives alpha (0.75-0.5)*2 = 0.5 and
                // the text "Image 4". At offset 0.25, alpha is 0.5 with the current page's text,
                // "Image 3". Alpha reaches 0 at offset 0.5, so the text swaps while the caption is
                // invisible.
                if (offset >= 0.50) {
                    val fadeOut = (abs(offset) - 0.5f) * 2
                    binding.caption.alpha = fadeOut
                    fillDescription.invoke(position + 2, imagesUrls.count(), copyright[position + 1], captions[position + 1])
                } else {
                    val fadeIn = (0.5f - abs(offset)) * 2
                    binding.caption.alpha = fadeIn
                    fillDescription.invoke(position + 1, imagesUrls.count(), copyright[position], captions[position])
                }
                // The text changes on every scroll frame, and the caption may need a new size to
                // fit it.
                binding.caption.requestLayout()
                super.onPageScrolled(position, offset, offsetPx)
            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                fillDescription.invoke(position + 1, imagesUrls.count(), copyright[position], captions[position])
                // Once a page settles, the caption is fully opaque again, whatever the last scroll
                // offset was.
                binding.caption.alpha = 1.0f
            }
        })
        binding.galleryPager.setCurrentItem(0, true)
    }

    private fun onPostLoaded(post: PostTable) {
        binding.bottobBar.onCommentsClick = { findNavController().navigate(Deeplinks.Comments.Comments(post.story.id, post.id, false)) }
        // The share popup gets onShare only when BuildConfig.SHARING_IMAGES is set. Otherwise it
        // gets null.
        binding.bottobBar.onShareClick = { view -> showDetailActionsPopup(this@GalleryViewer, view, post, share = if (BuildConfig.SHARING_IMAGES) ::onShare else null) }
        onCommentsCountLoaded(enableComments = post.options.showComments, commentsCount = post.commentsCount)
    }

    private fun onReactionsLoaded(reactions: ReactionsTable, disableReactions: Boolean) {
        binding.bottobBar.setReaction(reactions.reactions, disableReactions)
        // The reaction picked in the popup is the lambda's receiver and is passed on to
        // setReaction.
        binding.bottobBar.onReactionClick = { showReactionsPopup(it) { viewModel.setReaction(this) } }
    }

    private fun onShare() {
        launch {
            val position = binding.galleryPager.currentItem
            // Reads the current gallery list once and takes the item at the pager's current page.
            // If either is missing, the user sees a generic error toast.
            val image = viewModel.gallery.firstOrNull()?.getOrNull(position) ?: run {
                toast(R.string.error_unknown_error)
                return@launch
            }

            // The last path segment of the URL, for example "photo.jpg" from ".../a/photo.jpg",
            // becomes the display name given to FileProvider.
            val name = image.image.split("/").last()

            // Bridges Coil's callback listener into this coroutine. The request is enqueued, and
            // the coroutine resumes with the cached file on success, or with null on cancel or
            // error. The disk-cache key used is the image URL itself. The snapshot is closed once
            // its file path has been read.
            val file: File? = suspendCoroutine {
                val imageLoader = Coil.imageLoader(requireContext())
                val request = ImageRequest.Builder(requireContext())
                    .data(image.image)
                    .listener(object : ImageRequest.Listener {
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            val snapshot = imageLoader.diskCache?.openSnapshot(image.image)
                            val cachedFile = snapshot?.data?.toFile()
                            snapshot?.close()
                            it.resume(cachedFile)
                        }

                        override fun onCancel(request: ImageRequest) {
                            super.onCancel(request)
                            it.resume(null)
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            super.onError(request, result)
                            it.resume(null)
                        }

                        override fun onStart(request: ImageRequest) {
                            super.onStart(request)
                        }
                    })
                    .build()

                imageLoader.enqueue(request)
            }

            // No file means the load failed or was cancelled. The share then ends silently,
            // without a toast.
            if (file == null) {
                return@launch
            }

            // The authority is the package name plus ".fileprovider", and the shared URI is built
            // from that authority.
            val intent = ShareCompat.IntentBuilder(requireActivity())
                .setType("image/*")
                .setStream(
                    FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.fileprovider",
                        file,
                        name
                    )
                )
                .createChooserIntent()
            requireActivity().startActivity(intent)
        }
    }

    private fun setupData() {
        // Each flow is collected in its own coroutine, so one flow's emissions never wait for
        // another's.
        launchWhenStarted {
            viewModel.post.collectLatest { onPostLoaded(it) }
        }

        launchWhenStarted {
            // The pair holds the reactions table first and the disable flag second.
            viewModel.reactions.collectLatest { onReactionsLoaded(it.first, it.second) }
        }

        launchWhenStarted {
            viewModel.gallery.collectLatest { onImagesLoaded(it) }
        }

        launchWhenStarted {
            viewModel.comments.collectLatest { onCommentsCountLoaded(it.first, it.second) }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchGesture() {
        val gestureDetector =
            GestureDetector(requireActivity(), object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    uiVisible = uiVisible.not()
                    binding.overlay.animate()
                        .alpha(if (uiVisible) 1f else 0f)
                        .setDuration(300)
                        .start()
                    return true
                }
            })
        // The overlay takes every touch. Events the tap detector does not consume are forwarded to
        // the pager, so swiping still works through the overlay. Returning true keeps the rest of
        // the gesture coming to this listener.
        binding.overlay.setOnTouchListener { _, event ->
            if (gestureDetector.onTouchEvent(event).not()) {
                binding.galleryPager.dispatchTouchEvent(event)
            }
            true
        }
    }

    private fun setupUI() {
        with(binding.toolbar) {
            title = args.title
            setNavigationIcon(R.drawable.ic_arrow_white)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            setTitleTextColor(Color.WHITE)
        }

        setupTouchGesture()
        binding.bottobBar.setTheme(dark = true)
        // The bottom bar is shown only when the navigation args ask for it.
        binding.bottobBar.isVisible = args.showBottomBar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UI is configured before the data collectors are started.
        setupUI()
        setupData()
    }
}
