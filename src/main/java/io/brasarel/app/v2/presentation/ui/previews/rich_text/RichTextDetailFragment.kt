/*
 * Shows one rich-text post. The view model is built from the story, chat and item ids in the
 * navigation arguments, and it exposes four streams: content, comments, reactions and post.
 * onViewCreated wires the list and toolbar first, then binds each stream to a handler that fills
 * the adapter, toolbar or bottom bar. The comment, share and reaction click callbacks are
 * installed only when the post or reactions data arrives, so before that the bottom bar keeps
 * whatever handlers it already had.
 */
package io.brasarel.app.v2.presentation.ui.previews.rich_text

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import io.brasarel.app.R
import io.brasarel.app.databinding.RtDetailsBinding
import io.brasarel.app.utils.bind
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.views.UIStateHolder
import io.brasarel.details.richtext.adapter.RichTextAdapter
import io.brasarel.details.richtext.adapter.RichTextItemDecorator
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.DataResponse
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.usecases.post.GetRichTextUseCaseImpl
import io.brasarel.sdk.domain.entity.RichText
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RichTextDetailFragment : Fragment(R.layout.rt_details), Navigation {

    private val binding by viewBinding(RtDetailsBinding::bind)

    private val args: RichTextDetailFragmentArgs by navArgs()

    /**
     * Ids are passed as storyId, chatId, itemId. Only itemId is required; the other two arrive as
     * -1 when the caller omitted them.
     */
    private val viewModel: RichTextDetailViewModel by viewModel {
        parametersOf(args.storyId, args.chatId, args.itemId)
    }

    private val adapter = RichTextAdapter()

    /**
     * The comment button is enabled only when both the stream's flag and the global UIStateHolder
     * setting allow it, while the count is always shown.
     */
    private fun commentsLoaded(enabled: Boolean, count: Int) {
        binding.bottobBar.setCommentCount(
            count,
            enabled = enabled && UIStateHolder.isCommentsEnabled
        )
    }

    /**
     * Loading is ignored, so blocks already shown stay visible. Success replaces the adapter's
     * data with the post's blocks. Failure shows an indefinite snackbar only for NetworkError, and
     * any other failure reason leaves the screen unchanged.
     */
    internal fun contentLoaded(data: DataResponse<RichText, GetRichTextUseCaseImpl.Errors>) {
        if (data is DataResponse.Loading) return

        if (data is DataResponse.Success) {
            adapter.submitData(data.data.blocks)
            return
        } else if (data is DataResponse.Failure) {
            if (data.reason is GetRichTextUseCaseImpl.Errors.NetworkError) {
                Snackbar.make(binding.root, "Failed to Load item from network", Snackbar.LENGTH_INDEFINITE)
                    .setAction("refresh") {}
                    .show()
            }
            return
        }
    }

    /**
     * The title changes only for RichTextPost content; other content types keep the toolbar's
     * current title. Comments navigation uses the post's own story id and post id, not the ids
     * from the arguments.
     */
    internal fun postLoaded(post: PostTable) {
        val richTextContent = post.content

        if (richTextContent is PostTableContent.RichTextPost) {
            binding.toolbar.title = richTextContent.title
        }

        binding.bottobBar.onCommentsClick = {
            findNavController().navigate(Deeplinks.Comments.Comments(post.story.id, post.id, false))
        }

        binding.bottobBar.onShareClick = {
            showCardActionsPopup(this@RichTextDetailFragment, it, post)
        }
    }

    private fun reactionsLoaded(reactions: ReactionsTable, enabled: Boolean) {
        binding.bottobBar.setReaction(reactions.reactions, enabled)
        // The popup hands back its chosen value as the lambda receiver, and that value is
        // forwarded to the view model.
        binding.bottobBar.onReactionClick = { v ->
            showReactionsPopup(v) { viewModel.react(this) }
        }
    }

    /**
     * Reads the live toolbar, so it is only valid while the view binding exists.
     */
    override val screenTitle: String? get() = binding.toolbar.title.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and decoration are set before any stream is bound, so the first
        // submitted blocks lay out immediately.
        binding.blocks.layoutManager = LinearLayoutManager(requireContext())
        binding.blocks.adapter = adapter
        binding.blocks.addItemDecoration(RichTextItemDecorator(requireContext()))
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        bind(viewModel.content, ::contentLoaded)
        bind(viewModel.comments) { (enabled, count) ->
            commentsLoaded(enabled, count)
        }

        bind(viewModel.reactions) { (reactions, enabled) ->
            reactionsLoaded(reactions, enabled)
        }

        bind(this.viewModel.post, ::postLoaded)
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            // Fade the toolbar out as the app bar is scrolled away
            val alpha = 1.0f - abs(verticalOffset / binding.toolbar.height.toFloat())
            binding.toolbar.alpha = alpha
        })
    }
}
