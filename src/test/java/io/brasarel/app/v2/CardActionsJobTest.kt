/*
 * Drives the feed card's actions popup end to end under Robolectric. Each test opens the seeded
 * feed, taps a card's more button and picks a popup entry through cardAction. It then checks the
 * outcome on the server rather than only on screen. Delete goes through a confirmation screen and
 * then expects the server fetch to fail. Forward picks a chat in a bottom sheet and reads that
 * chat's history back. Report fills the abuse dialog and reads the reports list. Server reads
 * happen off the main thread, so every check polls through waitUntil.
 */
package io.brasarel.app.v2

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.ObjectMapper
import com.skydoves.androidveil.VeilRecyclerFrameView
import io.brasarel.abuse_reports.ui.AbuseReportDialog
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.main.count
import io.brasarel.app.main.feedCard
import io.brasarel.app.main.idle
import io.brasarel.app.main.openFeed
import io.brasarel.app.main.pickPopupEntry
import io.brasarel.app.main.screen
import io.brasarel.app.main.signIn
import io.brasarel.app.main.texts
import io.brasarel.app.main.waitUntil
import io.brasarel.app.main.destination
import io.brasarel.app.ui.chat.Anna
import io.brasarel.app.v2.presentation.ui.forward.ForwardSheetDialog
import io.brasarel.core.api.posts.PostApi
import io.brasarel.sdk.data.api.ContentApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** What a feed card's actions popup does (seed feed of channel 10, signed in as its admin). */
@RunWith(RobolectricTestRunner::class)
class CardActionsJobTest : AppJobTest() {
    /**
     * Opens the feed and has openFeed wait for at least two cards before the tests look up the
     * seeded ones by text.
     */
    private fun feed() = openFeed(atLeast = 2)

    private fun MainActivity.cardAction(card: String, title: Int) {
        // feedCard fails until a card showing that text is in the list, so its success is polled
        // rather than trusting the first call.
        waitUntil("the card $card") { runCatching { feedCard(card) }.isSuccess }
        feedCard(card).findViewById<View>(R.id.more).performClick()
        // Lets the click's popup appear before an entry is picked from it by its title string.
        idle()
        pickPopupEntry(getString(title))
    }

    @Test
    fun aDeletedPostIsGoneFromTheServer() {
        signIn()
        val body = ObjectMapper().createObjectNode().put("headline", "Lost keys").put("text", "Found at the desk.")
        // The post is created in story 101 through the API before the feed opens, so its card is
        // in the first load. Its id is kept so the server can be asked about it afterwards.
        val postId = runBlocking(Dispatchers.IO) { GlobalContext.get().get<PostApi>().createPost(101, body) }.id
        val activity = feed()
        activity.cardAction("Lost keys", R.string.post_action_delete)
        // Delete does not remove the post at once: it first navigates to the delete_post
        // confirmation destination.
        assertEquals(R.id.delete_post, activity.destination())

        // Confirms on the screen's positive button; the app returns to main only after that.
        activity.screen()!!.requireView().findViewById<View>(R.id.positive).performClick()
        waitUntil("back on the feed") { activity.destination() == R.id.main }
        // Fetching the deleted id must fail; runCatching captures the failure as a result instead
        // of letting it end the test.
        val onServer = runCatching { runBlocking(Dispatchers.IO) { GlobalContext.get().get<ContentApi>().getPost(101, postId) } }
        assertTrue("the post is still on the server", onServer.isFailure)
    }

    @Test
    fun aForwardedPostReachesTheChosenChat() {
        val activity = feed()
        activity.cardAction("Quote of the week", R.string.forward)
        val sheet = activity.supportFragmentManager.findFragmentByTag("ForwardSheetDialog") as ForwardSheetDialog
        val chats = sheet.requireView().findViewById<VeilRecyclerFrameView>(R.id.targetsList).getRecyclerView()
        // A lambda so each poll re-reads the list as it loads; it checks only the currently bound
        // view holders for one whose texts contain General.
        val general = { (0 until chats.count()).firstNotNullOfOrNull { chats.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { "General" in it.texts() } } }
        waitUntil("the chats to forward to") { general() != null }
        general()!!.performClick()
        idle()
        // The text typed here is sent along with the forwarded post and is read back below as the
        // message's text field.
        sheet.requireView().findViewById<EditText>(R.id.forwardMessage).setText("Worth a read")
        sheet.requireView().findViewById<View>(R.id.forwardSend).performClick()

        // Reads chat.500's history from the server and keeps the first message of type post whose
        // data title is the card's headline; it is null until that message arrives.
        val forwarded = {
            Anna.call("/pubnub/history?channels=chat.500")["channels"].asJsonObject["chat.500"].asJsonArray
                .map { it.asJsonObject["message"].asJsonObject }
                .firstOrNull { it["type"].asString == "post" && it["data"].asJsonObject["title"].asString == "Quote of the week" }
        }
        waitUntil("the post in the chat") { forwarded() != null }
        assertEquals("Worth a read", forwarded()!!["text"].asString)
        // The sheet is removed from the fragment manager only after sending, so its tag lookup
        // turns null.
        waitUntil("the sheet closed") { activity.supportFragmentManager.findFragmentByTag("ForwardSheetDialog") == null }
    }

    @Test
    fun aPostIsReportedOnceFromItsCard() {
        val activity = feed()
        fun report() = activity.cardAction("Quote of the week", R.string.report)
        // Counts only reports whose postId is 1002, the reported card's post; entries without a
        // postId are filtered out before the number is read.
        fun reports() = Anna.call("/api/v1/reports")["data"].asJsonArray.map { it.asJsonObject }
            .filter { it.has("postId") && it["postId"].asLong == 1002L }

        report()
        val dialog = activity.screen() as AbuseReportDialog
        val reasons = dialog.requireView().findViewById<RecyclerView>(R.id.abuse_reasons_list)
        waitUntil("the reasons") { reasons.count() > 0 }
        // Picks the first reason; the list fills asynchronously, which is why its count is awaited
        // first.
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        dialog.requireView().findViewById<EditText>(R.id.abuse_report_comment).setText("not ours to quote")
        dialog.requireView().findViewById<View>(R.id.abuse_report_submit).performClick()
        waitUntil("the report on the server") { reports().isNotEmpty() }
        // single() also fails if more than one report was stored for the post.
        assertEquals("not ours to quote", reports().single()["reporterComment"].asString)
        waitUntil("the dialog closed") { activity.destination() == R.id.main }

        // The same post again: the dialog says so and closes, nothing more is sent.
        report()
        waitUntil("the dialog closed again") { activity.destination() == R.id.main }
        // The second attempt is answered with the already-sent toast instead of a new report.
        assertEquals(activity.getString(R.string.abuse_report_already_sent), ShadowToast.getTextOfLatestToast())
        // Still one report on the server, so nothing was sent the second time.
        assertEquals(1, reports().size)
    }
}
