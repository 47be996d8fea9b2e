/*
 * Shows one text post in detail. The view model is built from navigation arguments, and setupData
 * starts three collectors on the view lifecycle: reactions, comment counts, and the post paired
 * with an optional translation. Each collector hands its value to a handler that writes into the
 * binding. onPostLoaded fills the text views, preferring translated fields when a translation is
 * present and marked to show. It also wires the comment, share, translate and tag click handlers.
 * Both the post handler and the comments flow call onCommentsCountLoaded, so the last value to
 * arrive sets the bottom bar count.
 */
package io.brasarel.app.v2.presentation.ui.previews.text

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentDetailTextBinding
import io.brasarel.app.ui.tags.TagsFeedFragmentArgs
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.fill
import io.brasarel.app.utils.isTranslationEnabled
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.presentation.ui.previews.text.TextDetailViewModel
import io.brasarel.app.v2.presentation.ui.previews.setDetailsTags
import io.brasarel.app.v2.ui.views.showReactionsPopup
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

class TextDetailFragment : AppFragment(R.layout.fragment_detail_text), Navigation {

    private val binding by viewBinding(FragmentDetailTextBinding::bind)

    private val args by navArgs<TextDetailFragmentArgs>()
    val viewModel by viewModel<TextDetailViewModel> {
        // These three values are passed positionally to the Koin definition, so reordering them
        // changes which argument each view model parameter receives.
        parametersOf(args.storyId, args.chatId, args.itemId)
    }

    private fun onCommentsCountLoaded(showComments: Boolean, commentsCount: Int) {
        // The count's visibility flag is true only when both the post's own option and the global
        // UIStateHolder flag allow comments.
        binding.bottobBar.setCommentCount(commentsCount, showComments && UIStateHolder.isCommentsEnabled)
    }

    private fun onPostLoaded(post: PostTable, translation: TranslationEntity?) {
        val binding = binding
        // Posts whose content is not the Text variant return early and leave the views unchanged.
        val postContent = post.content as? PostTableContent.Text ?: return
        // This is non-null only when a translation exists, its show flag is true and its fields
        // are the Text variant. For example, a translation with show = false yields null, so every
        // field below falls back to the post's own headline, text and abstract.
        val translateFields = translation
            ?.takeIf { it.show }
            ?.fields
            .let { it as? TranslationEntity.Fields.Text }

        binding.tvSourse.fill(postContent.source, hideIfEmpty = true)
        binding.tvHeadline.fill(translateFields?.headline ?: post.headline, hideIfEmpty = true)
        binding.tvText.fill(translateFields?.text ?: postContent.text, true, true, true)
        binding.tvSubHeading.fill(translateFields?.abstract ?: postContent.abstract, hideIfEmpty = true)
        binding.bottobBar.onCommentsClick = {
            findNavController().navigate(Deeplinks.Comments.Comments(post.story.id, post.id, false))
        }
        binding.bottobBar.onShareClick = { view -> showCardActionsPopup(this@TextDetailFragment, view, post) }
        // The label reflects the current state: it shows the hide string while a translation is
        // displayed, and the show string otherwise, including when no translation exists.
        binding.translate.text = getString(if (translation?.show == true) R.string.translation_hide else R.string.translation_show)
        binding.translate.visibility = if (post.isTranslationEnabled()) View.VISIBLE else View.GONE
        binding.translate.setOnClickListener { viewModel.translate(post) }

        // This seeds the count from the post itself; a later emission from the comments flow
        // overwrites it.
        this.onCommentsCountLoaded(post.options.showComments, post.commentsCount)
        binding.postedAt.text = DateFormatter.formatCardDate(requireContext(), post.updatedAt)

        binding.tags.setDetailsTags(
            post.tags,
            onClick = { tag ->
                // Fall back to the active channel when the post has no valid channel
                val channel = if (post.channel > 0) {
                    // Only a positive channel id counts as valid; with 0 or a negative id,
                    // navigation uses Brasarel.activeChannel.
                    post.channel
                } else {
                    Brasarel.activeChannel
                }
                findNavController().navigate(
                    R.id.screen_tags_feed,
                    TagsFeedFragmentArgs(channelId = channel, tagId = tag.id, tagName = tag.name).toBundle()
                )
            }
        )
    }

    private fun onReactionsLoaded(reactions: ReactionsTable, enableReactions: Boolean) {
        binding.bottobBar.setReaction(reactions.reactions, enableReactions)
        binding.bottobBar.onReactionClick = { view -> showReactionsPopup(view) { viewModel.react(this) } }
    }

    private fun setupData() {
        // Collection runs only while the view is at least started and is cancelled with the view
        // lifecycle, so no handler touches the binding after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission is destructured into the reactions table and the flag that enables
            // reacting.
            viewModel.reactions.collectLatest { (reactions, enableReactions) ->
                onReactionsLoaded(reactions, enableReactions)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.comments.collectLatest { (showComments, commentsCount) ->
                onCommentsCountLoaded(showComments, commentsCount)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.postWithTranslation.collectLatest { (post, translation) ->
                onPostLoaded(post, translation)
            }
        }
    }

    private fun setupUI() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.title = args.title
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // The bottom bar is shown only when the navigation argument requests it.
        binding.bottobBar.visible(args.showBottomBar)
        binding.bottobBar.setTheme(dark = false)

        // Fade the toolbar out as the app bar collapses
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.toolbar.alpha = (1 - abs(verticalOffset / binding.toolbar.height.toFloat()))
        })
    }

    /**
     * This returns whatever title the toolbar currently holds, which setupUI sets from args.title.
     */
    override val screenTitle: String get() = binding.toolbar.title.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupData()
    }
}
