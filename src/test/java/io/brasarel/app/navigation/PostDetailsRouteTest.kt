/*
 * Checks which destination Navigation.navToPostDetails reaches for each kind of post content. It
 * uses a real NavController loaded with the main navigation graph. Each navigator name the graph
 * may use is registered as a Plain navigator, so the graph inflates and navigating only moves the
 * controller's current destination, without creating fragments, dialogs or activities. Each check
 * builds a fixed post around one content value and passes it to navToPostDetails on the screen
 * object. It then reads the controller's current destination id and, for the detail route, the
 * back stack entry's arguments.
 */
package io.brasarel.app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A post's card opens the detail screen of its content type (navToPostDetails through the main graph's deep links). */
@RunWith(RobolectricTestRunner::class)
class PostDetailsRouteTest {

    /** Stands for the fragment/dialog/activity/web navigators: the route only needs their destinations. */
    private class Plain(kind: String) : Navigator<NavDestination>() {
        /**
         * The navigator name that createDestination gives to every destination it builds.
         */
        private val kind = kind
        override fun createDestination() = NavDestination(kind)
        /**
         * Returning the destination tells NavController that the move happened. The destination
         * then becomes current and gets a back stack entry holding the route's arguments.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
        /**
         * Reports every pop as done. The controller keeps the back stack itself, so this navigator
         * needs no state of its own.
         */
        override fun popBackStack() = true
    }

    /**
     * The navigators must be added before setGraph, because inflating nav_main needs a navigator
     * for each destination type it names. setGraph then navigates to the graph's start
     * destination.
     */
    private val controller = NavController(RuntimeEnvironment.getApplication()).apply {
        listOf("fragment", "dialog", "activity", "web").forEach { navigatorProvider.addNavigator(it, Plain(it)) }
        setGraph(R.navigation.nav_main)
    }

    /**
     * The smallest possible screen. It hands out the shared controller, so the destination reached
     * by navToPostDetails shows in controller.currentDestination. screenTitle is a fixed value.
     */
    private val screen = object : Navigation {
        override val screenTitle: String = "Feed"
        override fun findNavControllerCompat() = controller
    }

    /**
     * Builds a post with id 42 in story 7, and only the content changes from call to call. These
     * two ids are the ones the detail route is checked to carry, as itemId and storyId.
     */
    private fun post(content: PostTableContent) = PostTable(
        id = 42, createdAt = Date(), updatedAt = Date(), publishedAt = Date(), headline = null,
        options = PostTable.Options(showAuthor = true, showComments = true, showReactions = true, allowSharing = true),
        story = PostTable.Story(7, "Story", true), author = null, content = content, comments = emptyList(),
        commentsCount = 0, locale = "en", version = "1", permissions = PostTable.Permissions(false, false),
        isPinnedToTopOfNewsFeed = false, published = true, tags = emptyList(),
    )

    /**
     * Returns the current destination id after the route runs, or null if the controller has none.
     * A route that goes nowhere leaves the previous destination in place.
     */
    private fun opened(content: PostTableContent): Int? {
        screen.navToPostDetails(post(content))
        return controller.currentDestination?.id
    }

    @Test
    fun eachContentTypeOpensItsDetailScreen() {
        // Each call starts from the screen the previous call reached. The back stack grows across
        // these lines, and only the current destination is compared.
        assertEquals(R.id.audio_detail, opened(PostTableContent.Audio(null, null, null, null, null, null)))
        assertEquals(R.id.image_detail, opened(PostTableContent.Gallery(null, null, null, emptyList())))
        assertEquals(R.id.pdf_detail, opened(PostTableContent.Pdf(null, null, null, null, null, null)))
        assertEquals(R.id.text_detail, opened(PostTableContent.Text(null, "text", null)))
        assertEquals(R.id.video_detail, opened(PostTableContent.Video(null, null, null, null, null, null)))
        assertEquals(R.id.social_detail, opened(PostTableContent.Social(null, "src", null, "hi", PostTableContent.Social.Person("A", "@a", null), images = emptyList())))
        // The detail screen reads the post from the route's ids.
        assertEquals(42L, controller.currentBackStackEntry!!.arguments!!.getLong("itemId"))
        assertEquals(7L, controller.currentBackStackEntry!!.arguments!!.getLong("storyId"))
    }

    @Test
    fun aThreadPostOpensNothing() {
        // This is the graph's start destination, which is current right after setGraph. A thread
        // post must leave it unchanged.
        val before = controller.currentDestination?.id
        assertEquals(before, opened(PostTableContent.Thread("t", "x")))
    }

    @Test
    fun anArticleLinkingAPdfOpensThePdfViewer() {
        // The article's link ends in .pdf. It is expected to land on pdf_viewer rather than on any
        // of the detail screens checked in the first test.
        val pdf = PostTableContent.Article("src", null, "Doc", null, "https://example.org/doc.pdf", PostTableContent.Article.Style.Default, null, null)
        assertEquals(R.id.pdf_viewer, opened(pdf))
    }
}
