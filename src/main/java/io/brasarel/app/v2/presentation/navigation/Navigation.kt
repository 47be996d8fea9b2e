/*
 * Builds screen navigation and per-post action menus for screens that are either a Fragment or an
 * Activity. The Navigation interface resolves a NavController by runtime type, and the story
 * extensions use it to navigate by deeplink. The two popup builders fill a list of (icon, label,
 * action) triples from the post's permissions and options, a build flag and the Configuration
 * taken from Koin's root scope. They then pass the list to showShareOptionsPopup, and the order of
 * the adds sets the menu order. Each action runs only when the user picks it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.navigation

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import io.brasarel.app.BuildConfig
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.CardShare
import io.brasarel.app.utils.isForwardingEnabled
import io.brasarel.app.utils.ShareUtil
import io.brasarel.app.utils.deeplink
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.app.v2.presentation.ui.forward.ForwardSheetDialog
import io.brasarel.app.v2.presentation.ui.share.showShareOptionsPopup
import io.brasarel.config.Configuration
import io.brasarel.editor.api.EditorDirections
import io.brasarel.editor.ui.EditorDirectionsImpl
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent

import org.koin.core.context.GlobalContext

/**
 * A screen that can navigate: its title (passed on to the screens it opens) and its NavController.
 */
interface Navigation {
    val screenTitle: String?

    fun findNavControllerCompat(): NavController = when (this) {
        is Fragment -> findNavController()
        is Activity -> androidx.navigation.Navigation.findNavController(this, R.id.nav_host_fragment)
        else -> throw IllegalStateException("Can't get NavController")
    }
}

/**
 * A Fragment calls its own member requireContext, since a member beats this extension, so there is
 * no recursion. An Activity is itself the context, and any other implementer throws.
 */
fun Navigation.requireContext(): Context {
    return when (this) {
        is Fragment -> this.requireContext()
        is Activity -> this
        else -> throw IllegalStateException("Can't get context")
    }
}

/**
 * If the implementer is neither a Fragment nor an Activity, findNavControllerCompat throws
 * IllegalStateException before any navigation happens.
 */
fun Navigation.navigateToStoryDetailsScreen(channelId: Long, storyId: Long, storyTitle: String) {
    findNavControllerCompat().navigate(Deeplinks.Stories.Story(channelId, storyId, storyTitle))
}

/** Call form with the screen passed first. */
@JvmName("navigateToStoryDetailsScreenOf")
fun navigateToStoryDetailsScreen(navigation: Navigation, channelId: Long, storyId: Long, storyTitle: String) =
    navigation.navigateToStoryDetailsScreen(channelId, storyId, storyTitle)

/**
 * The channel comes from Brasarel.activeChannel, not from the post, so the story opens in
 * whichever channel is active at call time.
 */
fun Navigation.navigateToStoryDetailsScreen(post: Post) {
    val activeChannel = Brasarel.activeChannel
    findNavControllerCompat().navigate(Deeplinks.Stories.Story(activeChannel, post.storyId, post.storyName))
}

/**
 * Entries are added in the order edit, delete, share, forward, report, each only when its
 * condition holds. If none hold, an empty list is still passed to the popup.
 */
fun showCardActionsPopup(parent: Fragment, view: View, post: PostTable) {
    val list = mutableListOf<Triple<Int, Int, () -> Unit>>()

    // The Configuration is resolved on every call, and Koin's get fails if no Configuration
    // definition is registered.
    val config = GlobalContext.get().scopeRegistry.rootScope.get<Configuration>()

    // Edit requires the update permission and an editable content kind, so a RichTextPost never
    // gets this entry.
    if (post.permissions.allowToUpdate && post.isUpdateAvailable()) {
        // This is computed once while the menu is built and captured by the lambda. Opening the
        // menu from StoryFragment matches newsFeedScreens, which gives false.
        val backToNewsFeed = !parent.isNewsFeedScreen()
        list.add(
            Triple(
                R.drawable.ic_share_black,
                R.string.post_action_edit
            ) {
                // Opens the editor in Edit mode, prefilled with the post converted to blocks and
                // carrying its published value.
                parent.findNavController().navigate(
                    EditorDirectionsImpl().newPost(
                        EditorDirections.Mode.Edit(
                            post.channel,
                            post.story.id,
                            post.id,
                            backToNewsFeed
                        ),
                        EditorDirections.Args.Blocks(post.toBlocks()),
                        post.published,
                    )
                )
            }
        )
    }

    if (post.permissions.allowToDelete) {
        list.add(
            Triple(
                R.drawable.ic_share_black,
                R.string.post_action_delete
            ) {
                val uri = "nav://confirm-post-delete?storyId=${post.story.id}&postId=${post.id}"
                parent.findNavController().navigate(Uri.parse(uri))
            }
        )
    }

    if (post.options.allowSharing) {
        // Card share entries need both the post's allowSharing option and the SHARING_IMAGES build
        // flag. With either one false, the card menu has no share entry at all.
        if (BuildConfig.SHARING_IMAGES) {
            (post.content as? PostTableContent.Article)?.let { content ->
                list.add(
                    Triple(
                        R.drawable.ic_share_black,
                        R.string.share_original
                    ) {
                        // Shares the article's url first, then records a CardShare event with the
                        // post, story and channel ids.
                        ShareUtil.share(parent.requireActivity(), content.url)
                        Analytics.trackEvent(CardShare(post.id, post.story.id, post.channel))
                    }
                )
            }

            (post.content as? PostTableContent.Social)?.let { content ->
                list.add(
                    Triple(
                        R.drawable.ic_share_black,
                        R.string.share_original
                    ) {
                        // Same flow as the article case. A post's content is only one type, so at
                        // most one "share original" entry appears.
                        ShareUtil.share(parent.requireActivity(), content.url)
                        Analytics.trackEvent(CardShare(post.id, post.story.id, post.channel))
                    }
                )
            }

            // The deeplink entry is added for every content type once both sharing gates pass.
            list.add(
                Triple(
                    R.drawable.ic_share_black,
                    R.string.share_deeplink
                ) {
                    ShareUtil.share(parent.requireActivity(), post.deeplink)
                    Analytics.trackEvent(CardShare(post.id, post.story.id, post.channel))
                }
            )
        }
    }

    // Forwarding is decided by isForwardingEnabled on the post, independent of the sharing gates.
    if (post.isForwardingEnabled()) {
        list.add(
            Triple(
                R.drawable.ic_share_black,
                R.string.forward
            ) {
                // The sheet uses the activity's supportFragmentManager, so it is hosted by the
                // activity rather than the parent fragment.
                ForwardSheetDialog.show(
                    parent.requireActivity().supportFragmentManager,
                    post.id,
                    post.story.id,
                    post.channel
                )
            }
        )
    }

    // Reporting is switched on or off solely by the Configuration's abuseReports flag.
    if (config.abuseReports.isEnabled) {
        list.add(
            Triple(R.drawable.ic_share_black, R.string.report) {
                parent.findNavController().navigate(Deeplinks.AbuseReports.ReportOnPost(post.id))
            }
        )
    }

    showShareOptionsPopup(view, list)
}

/** Call form from inside the hosting fragment. */
@JvmName("showCardActionsPopupHere")
fun Fragment.showCardActionsPopup(view: View, post: PostTable) = showCardActionsPopup(this, view, post)

/**
 * Builds the same menu as showCardActionsPopup, except for sharing. Here one share entry runs the
 * caller's callback, and SHARING_IMAGES is not checked.
 */
fun showDetailActionsPopup(parent: Fragment, view: View, post: PostTable, share: (() -> Unit)?) {
    val list = mutableListOf<Triple<Int, Int, () -> Unit>>()

    val config = GlobalContext.get().scopeRegistry.rootScope.get<Configuration>()

    if (post.permissions.allowToUpdate && post.isUpdateAvailable()) {
        val backToNewsFeed = !parent.isNewsFeedScreen()
        list.add(
            Triple(
                R.drawable.ic_share_black,
                R.string.post_action_edit
            ) {
                parent.findNavController().navigate(
                    EditorDirectionsImpl().newPost(
                        EditorDirections.Mode.Edit(
                            post.channel,
                            post.story.id,
                            post.id,
                            backToNewsFeed
                        ),
                        EditorDirections.Args.Blocks(post.toBlocks()),
                        post.published,
                    )
                )
            }
        )
    }

    if (post.permissions.allowToDelete) {
        list.add(
            Triple(
                R.drawable.ic_share_black,
                R.string.post_action_delete
            ) {
                val uri = "nav://confirm-post-delete?storyId=${post.story.id}&postId=${post.id}"
                parent.findNavController().navigate(Uri.parse(uri))
            }
        )
    }

    // Needs both allowSharing and a non-null callback. The callback is stored as the action
    // unchanged, so no CardShare event is tracked here.
    if (post.options.allowSharing && share != null)
        list.add(Triple(R.drawable.ic_share_black, R.string.share, share))

    if (post.isForwardingEnabled()) {
        list.add(
            Triple(
                R.drawable.ic_share_black,
                R.string.forward
            ) {
                // This is the same forward sheet as the card menu, hosted through the activity's
                // fragment manager.
                ForwardSheetDialog.show(
                    parent.requireActivity().supportFragmentManager,
                    post.id,
                    post.story.id,
                    post.channel
                )
            }
        )
    }

    if (config.abuseReports.isEnabled) {
        list.add(
            Triple(R.drawable.ic_share_black, R.string.report) {
                parent.findNavController().navigate(Deeplinks.AbuseReports.ReportOnPost(post.id))
            }
        )
    }

    // As in the card menu, the list may be empty when the popup is shown.
    showShareOptionsPopup(view, list)
}

// The feed, story and pinned screens are named, not imported: they are built on this file.
private val newsFeedScreens = setOf(
    "io.brasarel.app.ui.main.feed.FeedFragment",
    "io.brasarel.app.ui.story.StoryFragment",
    "io.brasarel.app.ui.pinned.PinnedFragment",
)

/**
 * Compares the exact runtime class name, so a subclass of these fragments does not count as a news
 * feed screen.
 */
private fun Fragment.isNewsFeedScreen() = javaClass.name in newsFeedScreens

/**
 * Being an expression with no else branch, the when must cover every content subtype. A new
 * subtype therefore has to be classified here before this compiles.
 */
private fun PostTable.isUpdateAvailable(): Boolean {
    return when (content) {
        is PostTableContent.Article,
        is PostTableContent.Audio,
        is PostTableContent.Gallery,
        is PostTableContent.Pdf,
        is PostTableContent.Social,
        is PostTableContent.Text,
        is PostTableContent.Thread,
        is PostTableContent.Video -> true
        is PostTableContent.RichTextPost -> false
    }
}
