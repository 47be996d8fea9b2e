/*
 * Shows one video post in detail: it plays the post's video, renders its text (optionally
 * translated) and wires up comments, reactions, sharing, translation and tag navigation. The view
 * model is built from the navigation args and exposes three flows, which are collected while the
 * view is started; each emission redraws its part of the screen. The player listener is attached
 * in onStart and removed in onStop, which also pauses playback, and the player is released in
 * onDestroyView. Watch time is measured between isPlaying changes and reported through the
 * injected tracker for the most recently loaded post.
 */
package io.brasarel.app.v2.presentation.ui.previews.video

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentDetailVideoBinding
import io.brasarel.app.ui.tags.TagsFeedFragmentArgs
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.fill
import io.brasarel.app.utils.isTranslationEnabled
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.presentation.ui.previews.setDetailsTags
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.views.UIStateHolder
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.video_player.TrackVideoPlayback
import io.brasarel.video_player.VideoSource
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.abs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VideoDetailFragment :
    AppFragment(R.layout.fragment_detail_video),
    Navigation {

    /**
     * Most recent post from the view model, used when reporting playback; it stays null until the
     * first emission, so playback stopping before then reports nothing.
     */
    private var _post: PostTable? = null
    private val binding by viewBinding(FragmentDetailVideoBinding::bind)

    private val args: VideoDetailFragmentArgs by navArgs()
    /**
     * Story, chat and item ids from the navigation args are passed in this order as the view
     * model's construction parameters.
     */
    internal val viewModel: VideoDetailViewModel by viewModel {
        parametersOf(
            args.storyId,
            args.chatId,
            args.itemId
        )
    }
    private val trackPlayback: TrackVideoPlayback by inject()

    private val eventListener = object : Player.Listener {
        // The screen stays awake only while the player is neither idle nor ended and playback is
        // requested, so pausing or finishing lets the device sleep.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            binding.pvPlayer.keepScreenOn = when (playbackState) {
                Player.STATE_IDLE, Player.STATE_ENDED -> false
                else -> playWhenReady
            }
            // Latches to true on the first play request and is never reset in this class.
            if (playWhenReady && !isPlayed) {
                isPlayed = true
            }
        }
    }
    private var isPlayed: Boolean = false
    /**
     * Wall-clock millis of the last transition into playing; zero until playback first starts.
     */
    private var start = 0L

    override val screenTitle: String
        get() = binding.toolbar.title.toString()

    override fun onStart() {
        super.onStart()
        // Added here and removed in onStop, so the listener is registered only while the fragment
        // is started.
        binding.pvPlayer.player.addListener(eventListener)
    }

    override fun onStop() {
        super.onStop()
        binding.pvPlayer.player.removeListener(eventListener)
        binding.pvPlayer.player.pause()
    }

    override fun onDestroyView() {
        // Each view builds its own player, so it is released with the view.
        binding.pvPlayer.player.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
        // Hooked up after the UI and data collectors are set up.
        binding.pvPlayer.onIsPlayingChanged = ::onIsPlayingChanged
    }

    // Reports the watched time in seconds once playback stops.
    private fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            start = System.currentTimeMillis()
        } else if (!isPlaying) {
            // Integer division truncates, for example start 10000 and stop 25500 give 15500 / 1000
            // = 15 seconds.
            val duration = (System.currentTimeMillis() - start) / 1000
            val post = _post ?: return
            trackPlayback.invoke(
                post.id, post.story.id, post.channel, duration
            )
        }
    }

    private fun setupData() {
        // launchWhenStarted suspends collection while the view is below STARTED, and collectLatest
        // cancels an unfinished handler when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.postWithTranslation.collectLatest { (post, translation) ->
                onPostLoaded(post, translation)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.reactions.collectLatest { (reactions, enable) ->
                onReactionsLoaded(reactions, enable)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.comments.collectLatest { (hasComments, commentsCount) ->
                onCommentsCountLoaded(hasComments, commentsCount)
            }
        }
    }

    private fun onCommentsCountLoaded(hasComments: Boolean, count: Int) {
        // The count is always passed, but comments are enabled only when the post has comments and
        // the global comments flag is on.
        binding.bottobBar.setCommentCount(
            count, hasComments && UIStateHolder.isCommentsEnabled
        )
    }

    private fun onReactionsLoaded(reactions: ReactionsTable, enable: Boolean) {
        binding.apply {
            bottobBar.setReaction(reactions.reactions, enable)
            // Each emission replaces the click handler; the value chosen in the popup reaches
            // react as the lambda's receiver.
            bottobBar.onReactionClick = {
                showReactionsPopup(it) { viewModel.react(this) }
            }
        }
    }

    private fun onPostLoaded(post: PostTable, translation: TranslationEntity?) {
        binding.apply {
            // Stored before the content-type check, so even a non-video post becomes the one used
            // for playback tracking.
            _post = post
            val content = post.content as? PostTableContent.Video ?: return
            // Translated fields are used only when the translation holds video fields and is
            // marked to show; each field falls back to the original on its own when it is null.
            val translatedContent =
                (translation?.fields as? TranslationEntity.Fields.Video)?.takeIf { translation.show }
            tvSourse.fill(content.source, true)
            tvHeadline.fill(translatedContent?.headline ?: post.headline, true)
            tvCaption.fill(translatedContent?.caption ?: content.caption, true)
            tvText.fill(
                translatedContent?.text ?: content.text,
                true,
                true,
                true
            )
            tvSubHeading.fill(translatedContent?.abstract ?: content.abstract, true)
            // The preview image is preferred over the video's own thumb; without a video the
            // player gets no source.
            content.video?.also { video ->
                pvPlayer.setVideoSource(
                    VideoSource(video.url, content.preview?.url ?: video.thumb),
                    false
                )
                pvPlayer.setPlayerSize(video.width, video.height)
            }
            bottobBar.onCommentsClick = {
                findNavController().navigate(
                    Deeplinks.Comments.Comments(
                        post.story.id,
                        post.id,
                        false
                    )
                )
            }
            bottobBar.onShareClick = {
                showCardActionsPopup(
                    this@VideoDetailFragment,
                    it,
                    post
                )
            }
            // The label reflects the current state, and a click asks the view model to toggle it,
            // with the result arriving again through the post flow.
            val readMoreTitle = if (translation?.show == true) {
                R.string.translation_hide
            } else {
                R.string.translation_show
            }
            translate.setText(getString(readMoreTitle))
            translate.visibility =
                if (post.isTranslationEnabled()) View.VISIBLE else View.GONE
            translate.setOnClickListener { viewModel.translate(post) }
            // Seeds the comment count from the post itself; later emissions of the comments flow
            // overwrite it.
            onCommentsCountLoaded(post.options.showComments, post.commentsCount)
            postedAt.text = DateFormatter.formatCardDate(requireContext(), post.updatedAt)
            tags.setDetailsTags(post.tags) {
                // A null or non-positive channel falls back to the active channel, so a channel of
                // 0 navigates with Brasarel.activeChannel.
                val channel = post.channel?.takeIf { it > 0 } ?: Brasarel.activeChannel
                findNavController().navigate(
                    R.id.screen_tags_feed,
                    TagsFeedFragmentArgs(
                        channel,
                        it.id,
                        it.name
                    ).toBundle()
                )
            }
        }
    }

    private fun setupUI() {
        binding.apply {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar.title = args.title
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            bottobBar.visible(args.showBottomBar)
            bottobBar.setTheme(false)
            // Fades the toolbar as the app bar collapses; with a 56 px toolbar and an offset of
            // -28 the alpha is 1 - 28/56 = 0.5.
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                toolbar.alpha = 1 - abs(verticalOffset / toolbar.height.toFloat())
            })
        }
    }
}
