/*
 * Shows an article post in a WebView, with a toolbar, a progress bar and a bottom bar for
 * comments, reactions and sharing. The view model is built from the story, chat and item ids in
 * the navigation arguments and exposes post, reactions and comment-count flows. Each flow is
 * collected while the fragment is started, and its values are pushed into the bottom bar. The
 * fragment is the WebView's delegate: it gets load progress, file downloads (opened in the PDF
 * viewer) and app-scheme calls, where "close" shows a quiz completion popup. The lifecycle
 * overrides pause the WebView and reload the page on resume if a load was cut short.
 */
package io.brasarel.app.v2.presentation.ui.previews.article

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.web.WebDelegate
import io.kit.base.web.setDelegate
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentDetailArticleBinding
import io.brasarel.app.ui.quiz.QuizCompletePopup
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.views.UIStateHolder
import io.brasarel.base.arch.onNavigationResult
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ArticleDetailFragment :
    AppFragment(R.layout.fragment_detail_article),
    WebDelegate,
    Navigation {
    private val binding by viewBinding(FragmentDetailArticleBinding::bind)
    private val args by navArgs<ArticleDetailFragmentArgs>()
    private val viewModel by viewModel<ArticleDetailViewModel> {
        // The three ids are passed in this order as parameters when the view model is first
        // accessed.
        parametersOf(args.storyId, args.chatId, args.itemId)
    }

    // - Init

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupBrowser()
        setupData()

        // When the "post-deleted" result is true, the screen pops itself after the pause; a false
        // result only waits. The coroutine runs in the view lifecycle scope, so it ends with the
        // view.
        onNavigationResult<Boolean>("post-deleted") { deleted ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Short pause before leaving the screen
                delay(300)
                if (deleted) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun setupUI() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            title = args.title
            setNavigationOnClickListener {
                // The WebView is cleared to an empty page before back is handled.
                binding.wbBrowser.loadData("", "text/html", "utf-8")
                requireActivity().onBackPressed()
            }
        }
        // The bar shows full progress until onLoadProgress reports real values.
        binding.pbProgress.setProgress(100f)

        binding.bottobBar.visible(args.showBottomBar)
        binding.bottobBar.setTheme(false)
    }

    // - Data

    private fun setupData() {
        launchWhenStarted {
            viewModel.post.collectLatest { post ->
                if (post == null) return@collectLatest
                onPostLoaded(post)
            }
        }
        launchWhenStarted {
            viewModel.reactions.collectLatest { (reactions, showReactions) ->
                onReactionsLoaded(reactions, showReactions)
            }
        }
        launchWhenStarted {
            // The pair holds showComments first and the count second, matching the parameter order
            // of onCommentsCountLoaded.
            viewModel.comments.collectLatest { counts ->
                onCommentsCountLoaded(counts.first, counts.second)
            }
        }
    }

    private fun onPostLoaded(post: PostTable) {
        val content = post.content as? PostTableContent.Article ?: return
        val url = binding.wbBrowser.url
        // The URL is loaded only while the WebView has none, so later emissions of the same post
        // refresh the toolbar and bottom bar without reloading the page being read.
        if (url.isNullOrBlank()) {
            binding.wbBrowser.loadUrl(content.url)
        }

        // The toolbar title becomes the article title, which screenTitle then returns.
        binding.toolbar.title = content.title
        binding.bottobBar.onCommentsClick = {
            val action =
                Deeplinks.Comments.Comments(
                    storyId = post.story.id,
                    postId = post.id,
                    showHeader = false,
                )
            findNavController().navigate(action)
        }
        binding.bottobBar.onShareClick = { view ->
            showCardActionsPopup(this, view, post)
        }
        // The count is set here from the post and again each time the comments flow emits, so
        // whichever arrives last is shown.
        onCommentsCountLoaded(post.options.showComments, post.commentsCount)
    }

    private fun onCommentsCountLoaded(
        showComments: Boolean,
        commentsCount: Int,
    ) {
        binding.bottobBar.setCommentCount(
            count = commentsCount,
            enabled = showComments && UIStateHolder.isCommentsEnabled,
        )
    }

    private fun onReactionsLoaded(
        reactions: ReactionsTable,
        showReactions: Boolean,
    ) {
        binding.bottobBar.setReaction(reactions.reactions, showReactions)
        binding.bottobBar.onReactionClick = { view ->
            showReactionsPopup(view) { viewModel.onReactionSelected(this) }
        }
    }

    // - Browser

    private fun setupBrowser() {
        binding.wbBrowser.setDelegate(this)
    }

    override fun onLoadProgress(
        view: WebView,
        progress: Int,
    ) {
        binding.pbProgress.setProgress(progress.toFloat())
    }

    private var loadInterrupted = false

    override fun onPause() {
        binding.wbBrowser.onPause()
        // A page still below 100% at pause is flagged, because stopLoading would otherwise leave
        // it half-loaded after resume.
        loadInterrupted = binding.wbBrowser.progress < 100
        binding.wbBrowser.stopLoading()
        super.onPause()
    }

    override fun onResume() {
        binding.wbBrowser.onResume()
        if (loadInterrupted) {
            // The flag is cleared before reloading, so a later resume does not reload again.
            loadInterrupted = false
            binding.wbBrowser.reload()
        }
        super.onResume()
    }

    override fun onDestroy() {
        // The page is cleared only while the fragment is still added.
        if (isAdded) {
            binding.wbBrowser.loadData("", "text/html", "utf-8")
        }
        super.onDestroy()
    }

    override fun onFileDownload(
        url: String,
        mimeType: String,
    ) {
        // screenTitle is the live toolbar title, so the PDF viewer shows the current title, with
        // an empty filename and sharing off.
        val action = Deeplinks.Posts.PdfViewer(title = screenTitle, url = url, filename = "", allowSharing = false)
        findNavControllerCompat().navigate(action)
    }

    override fun onHandleAppScheme(
        view: WebView,
        path: String,
        params: Map<String, String?>,
    ): Boolean {
        // Only "close" is acted on. Every path returns true, including unknown paths and a "data"
        // parameter that is missing or that fromString turns into null.
        when (path) {
            "close" -> {
                val serializedQuiz: String? = params["data"]
                val configuration =
                    serializedQuiz?.let {
                        QuizCompletePopup.Configuration.fromString(it)
                    } ?: return true

                QuizCompletePopup.show(
                    activity = requireActivity(),
                    config = configuration,
                    complete = { requireActivity().onBackPressed() },
                )
            }
        }
        return true
    }

    /**
     * This is args.title until a post loads and the article title after that.
     */
    override val screenTitle: String get() = binding.toolbar.title.toString()

    override fun findNavControllerCompat(): NavController = super.findNavControllerCompat()
}
