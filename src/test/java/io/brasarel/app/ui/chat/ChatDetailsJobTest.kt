/*
 * Opens chat_details or chat_participants by nav deep link in a signed-in app. Each test waits by
 * polling until the fragment's views fill, acts on them, then checks the effect on the server
 * through the Anna and Ben API clients. Join, leave and add tests use a chat Ben creates on the
 * spot, so seed chats 500 and 501 keep their members. Tests that need live updates first wait for
 * the messaging client to report Connected.
 */
package io.brasarel.app.ui.chat

import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import io.brasarel.app.AppJobTest
import io.brasarel.chat_ui.ChatNotificationsSettings
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.R
import io.brasarel.app.main.count
import io.brasarel.app.main.screen
import io.brasarel.app.main.sendAbuseReport
import io.brasarel.app.main.tab
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.texts
import io.brasarel.app.main.waitUntil
import io.brasarel.app.ui.chat_details.ChatDetailsFragment
import io.brasarel.app.ui.chat_members.ChatMembersFragment
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.MessagingStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat details from the running app: info and members, join, leave, push settings; and the members list with a query. */
@RunWith(RobolectricTestRunner::class)
class ChatDetailsJobTest : AppJobTest() {
    /**
     * Member ids of a chat in channel 10, read from the v4 users endpoint; join and leave check
     * for user id 1 in it.
     */
    private fun memberIds(chatId: Long) =
        Ben.call("/api/v4/channels/10/chats/$chatId/users")["users"].asJsonArray.map { it.asJsonObject["id"].asLong }

    /** A chat Ben makes now (so joining or leaving it changes none of the seed's chats). */
    private fun bensChat(name: String, accessType: String, withAnna: Boolean): Long =
        Ben.call("/api/v3/channels/10/chats", """{"name":"$name","accessType":"$accessType","users":[${if (withAnna) 1 else ""}]}""")["chatId"].asLong

    /**
     * Waiting on the title confirms that the details fragment is shown and that its chat has
     * loaded before callers look up views.
     */
    private fun openDetails(chatId: Long, title: String): Pair<io.brasarel.app.MainActivity, android.view.View> {
        val activity = openSignedIn("nav://app.com/chat_details/$chatId")
        waitUntil("the details of $title") {
            (activity.screen() as? ChatDetailsFragment)?.view?.findViewById<TextView>(R.id.infoChatTitle)?.text?.toString() == title
        }
        // screen() is non-null here because the wait just found the details fragment.
        return activity to activity.screen()!!.requireView()
    }

    @Test
    fun detailsShowTheChatsInfoAndMembers() {
        val (_, view) = openDetails(500, "General")
        // Seed chat 500 has two members.
        assertEquals("2", view.findViewById<TextView>(R.id.infoChatMembersCount).text.toString())
        waitUntil("the members") { view.findViewById<android.view.ViewGroup>(R.id.membersContainer).texts().containsAll(listOf("Anna Admin", "Ben Reader")) }
    }

    @Test
    fun joinAddsHerOnTheServerAndOpensTheChat() {
        // A publicWrite chat without user 1, so the action button offers join.
        val chatId = bensChat("Open corner", "publicWrite", withAnna = false)
        val (activity, view) = openDetails(chatId, "Open corner")
        val join = view.findViewById<Button>(R.id.btnAction)
        assertEquals(activity.getString(R.string.action_chat_join), join.text.toString())
        join.performClick()
        waitUntil("the joined chat") { activity.screen() is ChatFragment }
        // Joining navigates to the chat screen, whose arguments carry the same chat id.
        assertEquals(chatId, ChatFragmentArgs.fromBundle(activity.screen()!!.requireArguments()).chatId)
        assertTrue(1L in memberIds(chatId))
    }

    @Test
    fun leaveRemovesHerOnTheServerAndGoesBackToTheChats() {
        // A private chat that already holds user 1, so the button becomes leave once the chat has
        // loaded.
        val chatId = bensChat("Leaving soon", "private", withAnna = true)
        val (activity, view) = openDetails(chatId, "Leaving soon")
        val leave = view.findViewById<Button>(R.id.btnAction)
        // The text is polled because the button's label can change after the chat loads.
        waitUntil("the leave button") { leave.text.toString() == activity.getString(R.string.action_chat_leave) }
        leave.performClick()
        waitUntil("the chats tab") { activity.tab() is ChatTabsFragment }
        assertFalse(1L in memberIds(chatId))
    }

    @Test
    fun anAdminsAddReachesHerOpenDetailsMembers() {
        val chatId = bensChat("Growing room", "private", withAnna = true)
        val (_, view) = openDetails(chatId, "Growing room")
        // The server-side add happens only after the client is connected, so it reaches the open
        // screen as a live change.
        waitUntil("the chat client") { Brasarel.messaging.status.value == MessagingStatus.Connected }
        // Adds user 3 to the chat as its creator.
        Ben.call("/api/v3/channels/10/chats/$chatId/users", """{"users":[3]}""")
        waitUntil("Cara among the members") { view.findViewById<android.view.ViewGroup>(R.id.membersContainer).texts().contains("Cara Secure") }
    }

    @Test
    fun pushSettingsSaveReceiveNoneOnTheServer() {
        val (activity, view) = openDetails(501, "Editors")
        waitUntil("the push settings row") { view.findViewById<android.view.View>(R.id.pushSettings).isShown }
        // The row starts ChatNotificationsSettings as a separate activity, which the test builds
        // from the started intent.
        view.findViewById<android.view.View>(R.id.pushSettings).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChatNotificationsSettings::class.java.name, started.component?.className)
        val settings = Robolectric.buildActivity(ChatNotificationsSettings::class.java, started).setup().get()
        // Seed chat 501 starts with pushes set to all.
        assertTrue(settings.findViewById<RadioButton>(R.id.chat_push_option_all).isChecked)

        settings.findViewById<RadioButton>(R.id.chat_push_option_none).performClick()
        val menu = settings.findViewById<Toolbar>(R.id.toolbar).menu
        // Save is enabled only after a change.
        assertTrue(menu.findItem(R.id.menu_save).isEnabled)
        menu.performIdentifierAction(R.id.menu_save, 0)
        // It becomes disabled again once the save completes, which is the signal to check
        // receivePushes on the server.
        waitUntil("the saved setting") { !menu.findItem(R.id.menu_save).isEnabled }
        assertFalse(Anna.call("/api/v3/channels/10/chats/501")["receivePushes"].asBoolean)
    }

    @Test
    fun reportAnAbuseSendsAReportOnTheChat() {
        val (activity, view) = openDetails(500, "General")
        // the report names the chat as the chat client keeps it (synced once it is connected)
        waitUntil("the chat client") { Brasarel.messaging.status.value == MessagingStatus.Connected }
        view.findViewById<android.view.View>(R.id.reportAnAbuse).performClick()
        waitUntil("the abuse report") { activity.screen() is io.brasarel.abuse_reports.ui.AbuseReportDialog }
        activity.sendAbuseReport()
        waitUntil("the report on the server") {
            // Some reports carry no chatId, hence the safe call; any report on chat 500 passes.
            Anna.call("/api/v1/reports")["data"].asJsonArray.any { it.asJsonObject["chatId"]?.asLong == 500L }
        }
    }

    @Test
    fun membersListFiltersByTheQuery() {
        val activity = openSignedIn("nav://app.com/chat_participants/500")
        waitUntil("the members list") { activity.screen() is ChatMembersFragment }
        val view = activity.screen()!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.chat_members_list)
        // Chat 500 has two members. Filtering runs asynchronously, so the query's result is polled
        // until one row with Ben Reader remains.
        waitUntil("both members") { list.count() == 2 }
        view.findViewById<EditText>(R.id.chat_members_query).setText("ben")
        waitUntil("only Ben") { list.count() == 1 && list.getChildAt(0)?.texts()?.contains("Ben Reader") == true }
    }
}
