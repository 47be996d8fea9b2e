/*
 * Publishes a text post from the feed's button and follows it through the editor's Publish button,
 * the app-wide published event, the success dialog, the return to the main screen and the feed's
 * paged items. feedTexts reads the paged adapter's snapshot, so it sees only items already loaded.
 * publishDisabled reads the Disabled flag from Compose semantics.
 */
package io.brasarel.app.editor

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.paging.PagingDataAdapter
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.main.clickText
import io.brasarel.app.main.composeNodes
import io.brasarel.app.main.list
import io.brasarel.app.main.nodeTexts
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.screen
import io.brasarel.app.main.typeText
import io.brasarel.app.main.waitUntil
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import io.brasarel.editor.ui.PostEditorFragment
import io.brasarel.editor.ui.components.ExpandableFabView
import io.brasarel.editor.ui.components.FabMenu
import io.brasarel.sdk.AppEvent
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.tables.PostTableContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A new post from the feed's button reaches the server and shows in the feed. */
@RunWith(RobolectricTestRunner::class)
class NewPostJobTest : AppJobTest() {
    /**
     * Keeps only the sections whose post content is text; other sections and cards are dropped by
     * mapNotNull.
     */
    private fun MainActivity.feedTexts() = (list(R.id.newsList)?.adapter as? PagingDataAdapter<*, *>)?.snapshot()?.items.orEmpty()
        .mapNotNull { ((it as? FeedSectionDto)?.post?.post?.content as? PostTableContent.Text)?.text }

    /**
     * The first node whose text list holds "Publish"; it throws NoSuchElementException if no such
     * button exists.
     */
    private fun android.view.View.publishDisabled() = composeNodes().first {
        it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "Publish" } }.config.contains(SemanticsProperties.Disabled)

    @Test
    fun aTextPostFromTheFeedButtonIsPublished() {
        val activity = openSignedIn("nav://main")
        val fab = activity.window.decorView.findViewById<ExpandableFabView>(R.id.fab)
        waitUntil("the feed's button") { fab.isShown }
        fab.onSelected(FabMenu.NewPost)
        waitUntil("the post editor in its story") { activity.screen() is PostEditorFragment &&
            "Announcements" in activity.screen()!!.requireView().nodeTexts() }
        val editor = activity.screen()!!.requireView()
        // an empty draft can't be published
        assertTrue(editor.publishDisabled())
        editor.typeText("Lunch moves to noon")
        waitUntil("publish enabled") { !editor.publishDisabled() }
        // Taken before the click, so an older PostPublished event already held in events cannot
        // satisfy the wait.
        val sent = System.currentTimeMillis()
        // Dialogs shown so far; the success popup must add exactly one.
        val dialogs = ShadowDialog.getShownDialogs().size
        editor.clickText("Publish")

        waitUntil("the published event") { Brasarel.events.events.value?.let { it.event == AppEvent.PostPublished && it.time >= sent } == true }
        // the success popup showed (Compose's dialog, gone again with the editor once the event fired)
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size)
        waitUntil("back on the feed") { activity.screen() is MainFragment }
        waitUntil("the new post in the feed") { activity.feedTexts().contains("Lunch moves to noon") }
    }
}
