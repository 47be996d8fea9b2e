/*
 * Starts SharingActivity with an ACTION_SEND text intent and checks what follows, either alone or
 * after openSignedIn has made a session. The editor opens as the activity's nav screen. Its target
 * is changed through successive dialogs (channel, then story or chat), and the results are checked
 * on the server through Anna.call, in a story's items or in a chat's message history.
 * shareIntoChat holds the steps that the two chat tests share.
 */
package io.brasarel.app.editor

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.main.clickText
import io.brasarel.app.main.click
import io.brasarel.app.main.composeNodes
import io.brasarel.app.main.iconButtons
import io.brasarel.app.main.fieldTexts
import io.brasarel.app.main.idle
import io.brasarel.app.main.latestDialog
import io.brasarel.app.main.nodeTexts
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.measureCompose
import io.brasarel.app.main.screen
import io.brasarel.app.main.waitUntil
import io.brasarel.app.ui.chat.Anna
import io.brasarel.app.ui.sharing.SharingActivity
import io.brasarel.app.views.FunnyProgressView
import io.brasarel.editor.ui.PostEditorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A share into the app (signed out: the toast; signed in: the editor, its target, tags and schedule); a share into a group chat, and the error of a refused one. */
@RunWith(RobolectricTestRunner::class)
class ShareIntoAppJobTest : AppJobTest() {
    /**
     * Builds and sets up a new SharingActivity on each call, so one test can share twice and see
     * what the first share left behind.
     */
    private fun share(text: String) = Robolectric.buildActivity(SharingActivity::class.java,
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)).setup().get()

    private fun SharingActivity.editor(): android.view.View {
        // Waits until the nav host's screen is PostEditorFragment.
        waitUntil("the post editor") { screen() is PostEditorFragment }
        return screen()!!.requireView()
    }

    /** Shares [text] signed in and picks the channel's group chat [chat] as the target. */
    private fun shareIntoChat(text: String, chat: String): android.view.View {
        openSignedIn("nav://main")
        // openSignedIn runs first so the share starts with a session; its activity is not used
        // further.
        val editor = share(text).editor()
        waitUntil("the first story as target") { "Announcements" in editor.nodeTexts() }
        editor.clickText("Announcements")
        // The channel and then the chat are picked in the latest dialog; the chat list is laid out
        // first, so its entries are in the semantics tree.
        waitUntil("the channels") { latestDialog().clickText("Company News") }
        waitUntil("the chats") { latestDialog().measureCompose(); latestDialog().clickText(chat) }
        waitUntil("the picked chat") { chat in editor.nodeTexts() }
        return editor
    }

    @Test
    fun aSignedOutUserGetsTheToastAndTheShareEnds() {
        val activity = share("Hello")
        // With no session, the share shows the unauthorized toast and is already finishing once
        // setup returns.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_user_unauthorized), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theShareProgressMeasuredWithNoRoomDrawsNothingInsteadOfCrashing() {
        // Zero measure specs give the view no room; the test passes if measuring throws nothing.
        FunnyProgressView(RuntimeEnvironment.getApplication()).measure(0, 0)
    }

    @Test
    fun aSignedInUsersSharedTextOpensTheEditorWithIt() {
        openSignedIn("nav://main")
        val editor = share("Lunch moves to noon").editor()
        waitUntil("the shared text in the editor") { "Lunch moves to noon" in editor.fieldTexts() }
    }

    @Test
    fun aSharePostedToThePickedStoryWithTagsLaterIsKeptAndItsStoryRemembered() {
        openSignedIn("nav://main")
        val activity = share("Team lunch on Friday")
        val editor = activity.editor()
        waitUntil("the first story as target") { "Announcements" in editor.nodeTexts() }
        // the target: channel, then its story
        editor.clickText("Announcements")
        waitUntil("the channels") { latestDialog().clickText("Company News") }
        // the dialog's list of stories is measured (and composed) when its window lays out
        waitUntil("the stories") { latestDialog().measureCompose(); latestDialog().clickText("Team Life") }
        waitUntil("the picked story") { "Team Life" in editor.nodeTexts() }
        // the toolbar's icons end with: more fields, image, schedule
        val icons = editor.iconButtons().takeLast(3)
        // icons[2] is the schedule icon; the first toggle in its dialog is switched before Done.
        icons[2].click()
        waitUntil("the schedule") { latestDialog().composeNodes().any { SemanticsProperties.ToggleableState in it.config } }
        latestDialog().composeNodes().first { SemanticsProperties.ToggleableState in it.config }.click()
        latestDialog().clickText("Done"); idle()
        icons[0].click()
        waitUntil("the fields") { latestDialog().measureCompose(); latestDialog().clickText(activity.getString(R.string.editor_action_add_tags)) }
        waitUntil("the tags") { latestDialog().measureCompose(); latestDialog().clickText("Events") }
        latestDialog().clickText("Done"); idle()
        // Retried until clickText reports a handled click on "Post".
        waitUntil("posting enabled") { editor.clickText("Post") }
        waitUntil("the share ended") { activity.isFinishing }

        val post = Anna.call("/api/v3/stories/101/items")["data"].asJsonArray[0].asJsonObject
        assertEquals("Team lunch on Friday", post["text"].asString)
        // published is false: the scheduled post is kept on the server rather than published at
        // once.
        assertEquals(false, post["published"].asBoolean)
        // The picked tag must be the first of the post's organisationTags.
        assertEquals("Events", post["organisationTags"].asJsonArray[0].asJsonObject["name"].asString)
        // the next share starts in the story picked last
        val next = share("And dessert").editor()
        waitUntil("the remembered story") { "Team Life" in next.nodeTexts() }
    }

    @Test
    fun aShareIntoAGroupChatLandsThere() {
        val editor = shareIntoChat("Lunch moves to noon", "General")
        waitUntil("posting enabled") { editor.clickText("Publish") }
        waitUntil("the post in the chat") {
            // Reads chat.500's history from the server and looks for a message of type post that
            // holds the shared text.
            Anna.call("/pubnub/history?channels=chat.500")["channels"].asJsonObject["chat.500"].asJsonArray
                .map { it.asJsonObject["message"].asJsonObject }
                .any { it["type"].asString == "post" && it["text"].asString == "Lunch moves to noon" }
        }
    }

    @Test
    fun aShareTheChatRefusesShowsTheError() {
        val editor = shareIntoChat("For the editors", "Editors")
        // she has left the chat since she picked it
        Anna.call("/api/v3/channels/10/chats/501/users/remove", """{"self":true}""")
        waitUntil("posting enabled") { editor.clickText("Publish") }
        // The refusal must surface as this toast.
        waitUntil("the error shown") { ShadowToast.getTextOfLatestToast() == "Failed to upload post" }
    }
}
