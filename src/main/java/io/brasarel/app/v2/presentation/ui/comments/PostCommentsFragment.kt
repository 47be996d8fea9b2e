/*
 * Shows the comments of one post in a list, with an input bar for writing, editing or replying,
 * all driven by PostCommentsViewModel. onReady wires the toolbar, list, edit bar, register prompt
 * and input bar, then collects errors and user state. Each comments emission is submitted to the
 * adapter, and the action that comes with it goes to handleCommentAction, which sets what the
 * input bar posts and may scroll to a comment. When the keyboard must open first, that scroll
 * waits in doAfterKeyboardShown until the window-insets animation callback reaches onEnd. The
 * typed text is saved as a draft in onPause and restored in onStart.
 */
package io.brasarel.app.v2.presentation.ui.comments

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.snackbar.Snackbar
import io.kit.base.extentions.hideKeyboard
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentComments2Binding
import io.brasarel.app.extentions.isKeyboardOpen
import io.brasarel.app.ui.media.PickMediaDialog
import io.brasarel.app.v2.presentation.ui.comments.adapter.CommentHeaderAdapter
import io.brasarel.app.v2.presentation.ui.comments.adapter.CommentsAdapter
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.base.arch.BaseFragment
import io.brasarel.base.ui.launchWhenResumed
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.config.Configuration
import io.brasarel.core.config.AppConfiguration
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.entity.Comment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PostCommentsFragment
    : BaseFragment<FragmentComments2Binding, PostCommentsViewModel, PostCommentEvent>(FragmentComments2Binding::inflate) {

    private val args: PostCommentsFragmentArgs by navArgs()

    // Computed on first access, which is when the view model below is created and receives it as
    // its parameter.
    private val mode: PostCommentsLaunchMode by lazy {
        PostCommentsLaunchMode.from(args)
    }

    override val viewModel: PostCommentsViewModel by viewModel { parametersOf(mode) }
    private val config: Configuration by inject()

    // Both adapters send their clicks to onCommentClick. concatAdapter puts the header rows ahead
    // of the comments, so comment positions need headerOffset added when it is in use.
    private val adapter = CommentsAdapter(this::onCommentClick)
    internal val headerAdapter = CommentHeaderAdapter(this::onCommentClick)
    private val concatAdapter = ConcatAdapter(headerAdapter, adapter)

    // Null if the recycler has no LinearLayoutManager; callers then skip scrolling.
    private val lm: LinearLayoutManager?
        get() = binding.recycler.layoutManager as? LinearLayoutManager

    // Runs on every comments emission. It sets the edit bar and the input's post callback each
    // time, but a handled edit or reply action returns before it scrolls or opens the keyboard
    // again.
    private fun handleCommentAction(action: CommentsData.Action) {
        Log.d(TAG, "handleCommentAction() called with: action = $action")
        // A new, unhandled action drops any scroll still waiting for the keyboard, so a stale
        // position is never scrolled to.
        if (!action.handled) doAfterKeyboardShown = null
        when (action) {
            is CommentsData.Action.None -> {
                binding.modeLayout.isVisible = false
                // A plain new comment: no target id, and not an edit.
                binding.commentInput.onPostComment = {
                    viewModel.postComment(null, false)
                    requireActivity().hideKeyboard()
                }
            }
            is CommentsData.Action.CommentFocus -> {
                binding.modeLayout.isVisible = false
                // The comment index is shifted by the header row, when it is shown, before
                // scrolling.
                postScroll(action.position + headerOffset)

                binding.commentInput.onPostComment = {
                    viewModel.postComment(null, false)
                    requireActivity().hideKeyboard()
                }
            }
            is CommentsData.Action.CommentAdd -> {
                binding.modeLayout.isVisible = false

                binding.commentInput.onPostComment = {
                    viewModel.postComment(null, false)
                    requireActivity().hideKeyboard()
                }
            }
            is CommentsData.Action.CommentEdit -> {
                binding.modeLayout.isVisible = true
                binding.modeIcon.setImageResource(R.drawable.ic_comment_edit)
                // Fills the input with the existing text and puts the cursor after it, e.g.
                // content "hello" gives selection 5.
                binding.modeTitle.text = action.comment.formatMessage()
                binding.commentInput.comment = action.comment.content
                binding.commentInput.setSelection(action.comment.content.length)
                binding.commentInput.requestFocus()

                // Posts with the edited comment's id and the edit flag set.
                binding.commentInput.onPostComment = {
                    viewModel.postComment(action.comment.id, true)
                    requireActivity().hideKeyboard()
                }

                if (action.handled) return
                // With the keyboard already open the list can scroll now. Otherwise the scroll is
                // deferred until the insets animation ends, so it targets the layout with the
                // keyboard shown.
                if (requireActivity().isKeyboardOpen()) {
                    postScroll(action.position + headerOffset)
                } else {
                    showKeyboard()
                    doAfterKeyboardShown = { postScroll(action.position + headerOffset) }
                }
            }
            is CommentsData.Action.CommentReply -> {
                binding.modeLayout.isVisible = true
                binding.modeIcon.setImageResource(R.drawable.ic_comment_reply)
                binding.modeTitle.text = action.comment.formatMessage()
                binding.commentInput.requestFocus()

                // Replies go under the clicked comment's parent when it has one: clicking a reply
                // whose parentId is 7 posts under 7, while clicking top-level comment 3 (no
                // parent) posts under 3.
                binding.commentInput.onPostComment = {
                    viewModel.postComment(action.comment.parentId ?: action.comment.id, false)
                    requireActivity().hideKeyboard()
                }

                if (action.handled) return
                if (requireActivity().isKeyboardOpen()) {
                    postScroll(action.position + headerOffset)
                } else {
                    showKeyboard()
                    doAfterKeyboardShown = { postScroll(action.position + headerOffset) }
                }
            }
        }
        // Set after every branch except the early returns, which only happen when it is already
        // true.
        action.handled = true
    }

    // Run once the keyboard insets animation has finished.
    private var doAfterKeyboardShown: (() -> Unit)? = null

    // Counts the header as one row, e.g. comment position 4 scrolls to adapter position 5 when the
    // header is shown.
    private val headerOffset: Int
        get() = if (args.showHeader) 1 else 0

    // Deletes only on the positive button; both buttons close the dialog through cancel.
    private fun onCommentDelete(comment: Comment) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_confirm_title)
            .setNegativeButton(R.string.action_cancel) { di, _ -> di.cancel() }
            .setPositiveButton(R.string.action_yes) { di, _ ->
                viewModel.delete(comment)
                di.cancel()
            }
            .show()
    }

    // Likes, replies and edits go straight to the view model, while delete first asks for
    // confirmation. A report click does nothing unless abuse reports are enabled in the
    // configuration.
    internal fun onCommentClick(click: CommentsAdapter.Click) {
        when (click) {
            is CommentsAdapter.Click.Like -> viewModel.like(click.comment)
            is CommentsAdapter.Click.Delete -> onCommentDelete(click.comment)
            is CommentsAdapter.Click.Reply -> viewModel.replyComment(click.comment.id)
            is CommentsAdapter.Click.Edit -> viewModel.editComment(click.comment.id)
            is CommentsAdapter.Click.Report -> if (config.abuseReports.isEnabled) {
                findNavController().navigate(Deeplinks.AbuseReports.ReportOnComment(click.comment.id))
            } else Unit
            is CommentsAdapter.Click.PostDetails -> {
                // Picks the deeplink from the post's content type but always uses the story and
                // post ids from the arguments. Thread and a missing post or content also pass the
                // active channel.
                val post = when (click.post?.post?.content) {
                    is PostTableContent.Article -> Deeplinks.Posts.Article(args.storyId, args.postId)
                    is PostTableContent.Audio -> Deeplinks.Posts.Audio(args.storyId, args.postId)
                    is PostTableContent.Gallery -> Deeplinks.Posts.Gallery(args.storyId, args.postId)
                    is PostTableContent.Pdf -> Deeplinks.Posts.Pdf(args.storyId, args.postId)
                    is PostTableContent.RichTextPost -> Deeplinks.Posts.RichText(args.storyId, args.postId)
                    is PostTableContent.Social -> Deeplinks.Posts.Social(args.storyId, args.postId)
                    is PostTableContent.Text -> Deeplinks.Posts.Editorial(args.storyId, args.postId)
                    is PostTableContent.Thread -> Deeplinks.Posts.ThreadDetails(Brasarel.activeChannel, args.storyId, args.postId)
                    is PostTableContent.Video -> Deeplinks.Posts.Video(args.storyId, args.postId)
                    null -> Deeplinks.Posts.Open(Brasarel.activeChannel, args.storyId, args.postId)
                }
                findNavController().navigate(post)
            }
        }
    }

    // Shows each view model error briefly at the bottom of the screen.
    private fun onErrorReceived(error: PostCommentsViewModel.UIError) {
        Snackbar.make(binding.root, error.message, Snackbar.LENGTH_SHORT)
            .show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onUserStateChanged(state: Brasarel.UserState) {
        // Free mode never shows the register prompt; every other auth mode shows it only to
        // unregistered users.
        binding.registerLayout.isVisible = when (AppConfiguration.authMode) {
            is AppConfiguration.AuthOptions.Free -> false
            is AppConfiguration.AuthOptions.Enterprise -> !state.isRegistered
            is AppConfiguration.AuthOptions.Regular -> !state.isRegistered
            is AppConfiguration.AuthOptions.SSO -> !state.isRegistered
        }
        binding.commentInput.isVisible = state.isRegistered

        // signedIn can change how every row is bound, so all rows are rebound.
        adapter.signedIn = state.isRegistered
        adapter.notifyDataSetChanged()
    }

    // Smoothly scrolls so the target row sits near the top, then flashes its background. Returns
    // silently if there is no LinearLayoutManager or the fragment has no context.
    private fun postScroll(position: Int) {
        Log.d(TAG, "postScroll() called with: position = $position")
        val lm = lm ?: return
        val context = context ?: return

        val scroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }

            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // Shifts the snap by 20 pixels: with SNAP_TO_START the result is boxStart -
                // viewStart + 20, so a row at 300 with the box at 0 moves by -280 and stops 20
                // pixels below the top edge.
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + 20
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return lm.computeScrollVectorForPosition(targetPosition)
            }

            // Briefly highlights the item the list scrolled to.
            override fun onStop() {
                super.onStop()

                // Only flashes if a view holder is bound at that adapter position once scrolling
                // stops.
                val vh = binding.recycler.findViewHolderForAdapterPosition(position)
                    ?: return

                vh.itemView.postDelayed({
                    // Fades white to the secondary color and back to white over 500 ms, starting
                    // 500 ms after the scroll stops. The mask leaves the RGB bits as they are and
                    // limits alpha to at most 0x44, so an opaque color becomes a light tint.
                    ObjectAnimator.ofArgb(
                        vh.itemView,
                        "backgroundColor",
                        ContextCompat.getColor(requireContext(), R.color.white),
                        ContextCompat.getColor(requireContext(), R.color.brasarel_secondary) and 0x44ffffff,
                        ContextCompat.getColor(requireContext(), R.color.white),
                    ).apply {
                        duration = 500
                        repeatCount = 0
                        repeatMode = ValueAnimator.REVERSE
                    }.start()
                }, 500)
            }
        }
        scroller.targetPosition = position
        lm.startSmoothScroll(scroller)
    }

    private fun setupCommentInput() {
        // Both flows are collected only while the fragment is started; collectLatest drops a
        // pending update when a newer value arrives.
        launchWhenStarted {
            viewModel.attachment.collectLatest(binding.commentInput::setMedia)
        }
        launchWhenStarted {
            viewModel.isPostEnabled().collectLatest(binding.commentInput::setPostEnabled)
        }
        // Maps each input state of the view model onto one display call of the input bar.
        viewModel.commentInputState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PostCommentsViewModel.CommentInputState.Disabled -> binding.commentInput.setPublishEnabled(false)
                is PostCommentsViewModel.CommentInputState.Enabled -> binding.commentInput.setPublishEnabled(true)
                is PostCommentsViewModel.CommentInputState.Publishing -> binding.commentInput.setPublishing(state.progress)
                is PostCommentsViewModel.CommentInputState.Published -> binding.commentInput.setPublished()
                is PostCommentsViewModel.CommentInputState.Failure -> binding.commentInput.setPublishError()
            }
        }

        // The picker may return a null uri when nothing was chosen; that case adds nothing.
        binding.commentInput.onAddMedia = {
            PickMediaDialog.show(parentFragmentManager) { uri ->
                uri?.let(viewModel::addMedia)
            }
        }
        binding.commentInput.onAttachmentRemove = { viewModel.removeMedia() }
        binding.commentInput.onTextChange = viewModel::setComment
    }

    private fun setupCommentList() {
        // With the header the concat adapter is used; without it the plain adapter gets
        // PaddingDecorator instead.
        if (args.showHeader) {
            binding.recycler.adapter = concatAdapter
        } else {
            binding.recycler.addItemDecoration(PaddingDecorator())
            binding.recycler.adapter = adapter
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())

        launchWhenResumed {
            viewModel.post.collectLatest { headerAdapter.post = it }
        }

        viewModel.permissions.observe(this) { adapter.permissions = it!! }

        // Each emission hides the loading spinner, shows the empty view for an empty list, and
        // refreshes decorations so their offsets match the new rows. The attached action is
        // applied only after that.
        viewModel.comments.observe(this) { data ->
            adapter.submitData(data.comments)

            binding.loadingIndicator.isVisible = false
            binding.emptyView.isVisible = data.comments.isEmpty()
            binding.recycler.invalidateItemDecorations()

            handleCommentAction(data.action)
        }
    }

    // Closing the bar is left to the view model, which decides the next action.
    private fun setupEditBar() {
        binding.modeClose.setOnClickListener {
            viewModel.dropEditMode()
        }
    }

    // Behaviour depends on the auth mode. Enterprise logs the user out and opens email auth, SSO
    // opens SSO auth, and both of these pop the back stack up to and including main. Regular opens
    // the sign-up dialog, and Free does nothing. The coroutine is tied to the view lifecycle.
    private fun setupRegisterLayout() {
        binding.tvRegistreButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                val navOptions = navOptions {
                    popUpTo(R.id.main) {
                        inclusive = true
                    }
                }
                when (AppConfiguration.authMode) {
                    is AppConfiguration.AuthOptions.Enterprise -> {
                        Brasarel.logout(true)
                        findNavController().navigate(R.id.open_auth_email, null, navOptions)
                    }
                    is AppConfiguration.AuthOptions.Free -> Unit
                    is AppConfiguration.AuthOptions.Regular -> {
                        SignUpDialog.launch(requireActivity())
                    }
                    is AppConfiguration.AuthOptions.SSO -> {
                        findNavController().navigate(R.id.open_auth_sso, null, navOptions)
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.comments_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun showKeyboard() {
        binding.commentInput.showKeyboard()
    }

    // Events from the view model are not acted on here.
    override fun handleEvent(event: PostCommentEvent) {

    }

    // Saves the unsent text so onStart can restore it when the screen comes back.
    override fun onPause() {
        super.onPause()
        viewModel.saveDraft(binding.commentInput.comment)
    }

    // The list is set up before the input bar, and the insets callback goes on the activity's
    // decor view, not on this fragment's views.
    override fun onReady(savedInstanceState: Bundle?) {
        setupToolbar()
        setupCommentList()
        setupEditBar()
        setupRegisterLayout()
        setupCommentInput()

        ViewCompat.setWindowInsetsAnimationCallback(
            requireActivity().window.decorView,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
                // Decided once per animation in onPrepare. It is true when the last row is fully
                // visible, e.g. 10 rows with row 9 fully shown, and then each onProgress frame
                // keeps the list at its last row while the keyboard moves.
                var scrollToBottom = false
                // Runs the deferred scroll set by handleCommentAction once and then clears it, so
                // later keyboard animations do not repeat it.
                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    super.onEnd(animation)
                    scrollToBottom = false
                    doAfterKeyboardShown?.invoke()
                    doAfterKeyboardShown = null
                }

                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    super.onPrepare(animation)
                    scrollToBottom = lm?.findLastCompletelyVisibleItemPosition() == (binding.recycler.adapter?.itemCount ?: 0) - 1
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    if (scrollToBottom) lm?.scrollToPosition((binding.recycler.adapter?.itemCount ?: 0) - 1)
                    return insets
                }
            }
        )

        launchWhenStarted {
            viewModel.errors.collectLatest(this@PostCommentsFragment::onErrorReceived)
        }

        launchWhenStarted {
            viewModel.userState.collectLatest(this@PostCommentsFragment::onUserStateChanged)
        }
    }

    override fun onDestroyView() {
        // The callback lives on the activity window and uses this view's binding, so it is removed
        // before the view is destroyed.
        ViewCompat.setWindowInsetsAnimationCallback(requireActivity().window.decorView, null)
        super.onDestroyView()
    }

    // Restores the draft saved in onPause, replacing whatever the input held.
    override fun onStart() {
        super.onStart()
        binding.commentInput.comment = viewModel.getDraft()
    }

    companion object {
        private const val TAG = "PostCommentsFragment"
    }
}
