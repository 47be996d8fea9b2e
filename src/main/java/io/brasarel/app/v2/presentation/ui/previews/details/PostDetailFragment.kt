/*
 * Shows one post's details: a toolbar with back navigation, a Compose area that draws the post by
 * its content type, and a bottom bar for reactions and comment count. Koin builds the view model
 * from the navigation arguments. onReady sets up the toolbar, mounts the Compose content and
 * starts two collectors tied to the view lifecycle. Each new value from the view model's reactions
 * or comments flow redraws the bottom bar. Thread posts show their title and tags, and tapping a
 * tag opens the tags feed for the active channel.
 */
package io.brasarel.app.v2.presentation.ui.previews.details

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentDetailPostBinding
import io.brasarel.app.ui.tags.TagsFeedFragmentArgs
import io.brasarel.app.utils.reaction
import io.brasarel.app.v2.presentation.ui.previews.details.content.ThreadContent
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.views.UIStateHolder
import io.brasarel.base.arch.BaseFragment
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PostDetailFragment : BaseFragment<FragmentDetailPostBinding, PostDetailsViewModel, PostDetailsEvent>(
    FragmentDetailPostBinding::inflate
) {
    private val args by navArgs<PostDetailFragmentArgs>()
    override val viewModel: PostDetailsViewModel by viewModel {
        // Koin passes these by position, so the order story id, chat id, item id must match how
        // the view model's definition reads its parameters.
        parametersOf(args.storyId, args.chatId, args.itemId)
    }


    @Composable
    private fun Content() {
        // With an initial value of null, nothing is drawn until the post flow emits its first
        // value.
        val postState = viewModel.post.collectAsState(initial = null)
        postState.value?.let { post->
            when(post.content) {
                is PostTableContent.Thread -> {
                    // A thread with no title shows the literal text none, and a post with null
                    // tags gets an empty tag list.
                    val title = (post.content as PostTableContent.Thread).title?: "none"
                    ThreadContent(title, post.tags ?: listOf() ){ tag->
                        val channelId = Brasarel.activeChannel
                        // The channel id is read when the tag is tapped, not when the screen
                        // opens, so it follows any later change to the active channel.
                        findNavController().navigate(
                            R.id.screen_tags_feed,
                            TagsFeedFragmentArgs(channelId, tag.id, tag.name).toBundle()
                        )
                    }
                }
                is PostTableContent.Audio -> {
                    // AUDIO CONTENT
                }
                is PostTableContent.Gallery -> {
                    // CONTENT GALLERY
                }
                is PostTableContent.Video -> {
                    // CONTENT VIDEO
                }
                is PostTableContent.Pdf -> {
                    // CONTENT PDF
                }
                is PostTableContent.Article -> {
                    //  CONTENT ARTICLE
                }
                is PostTableContent.Text -> {
                    // CONTENT TEXT
                }
                is PostTableContent.RichTextPost -> {
                    // CONTENT RICH TEXT
                }
                is PostTableContent.Social -> {
                    // CONTENT SOCIAL
                }
                else -> {
                    // If didn't match any of items
                }
            }
        }
    }



    private fun onCommentsCountLoaded(isEnabled: Boolean, count: Int) {
        // The count is shown as enabled only when both the flow's flag and the global flag are
        // true, so a true flag from the flow still gives a disabled count if comments are switched
        // off app-wide.
        binding.bottobBar.setCommentCount(count, isEnabled && UIStateHolder.isCommentsEnabled)
    }

    private fun onReactionsLoaded(reactions: ReactionsTable, isEnabled: Boolean) = binding.bottobBar.run {
        setReaction(reactions.reactions, isEnabled)
        // This handler is replaced on each emission, and picking from the popup posts to the story
        // and item taken from the navigation arguments.
        onReactionClick = { view ->
            showReactionsPopup(view) {
                viewModel.let { vm->
                    vm.postReaction(
                        args.storyId,
                        args.itemId,
                        reaction
                    )
                }
            }
        }
    }

    /**
     * All view model events are ignored here.
     */
    override fun handleEvent(event: PostDetailsEvent) {}

    override fun onReady(savedInstanceState: Bundle?) {

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            title = args.title
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        binding.content.setContent { Content() }
        // While the view is below STARTED, collection is suspended, and collectLatest cancels a
        // redraw still in progress when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.reactions.collectLatest { (reactions, isEnabled) ->
                onReactionsLoaded(reactions, isEnabled)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // This pair is read as (isEnabled, count), the reverse of the reactions pair's order,
            // so keep it in step with the view model's comments flow.
            viewModel.comments.collectLatest { (isEnabled, count) ->
                onCommentsCountLoaded(isEnabled, count)
            }
        }
    }


}
