/*
 * Drives the running app, signed in, through the users list into a direct chat. The test opens the
 * users screen and waits for more than one user. It searches for one user, waits until the chat
 * client is connected, then taps that user's row. It reads the new chat's id from the chat
 * screen's arguments and checks the chat on the server through the Ben seed user. It ends by
 * publishing a message and waiting for it to appear in the open chat. Every wait polls through
 * waitUntil, so a step that never happens fails with its label.
 */
package io.brasarel.app.ui.chat

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.main.count
import io.brasarel.app.main.screen
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.texts
import io.brasarel.app.main.waitUntil
import io.brasarel.app.v2.presentation.ui.users.UsersFragment
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.MessagingStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The users list from the running app: a search narrows it, a tap opens a direct chat made on the server, where live messages arrive. */
@RunWith(RobolectricTestRunner::class)
class UsersListJobTest : AppJobTest() {
    @Test
    fun searchedUserTappedOpensTheirDirectChat() {
        val activity = openSignedIn("nav://main")
        activity.navigation().navigate(R.id.usersFragment)
        waitUntil("the users list") { activity.screen() is UsersFragment }
        val users = activity.screen()!!.requireView()
        val list = users.findViewById<RecyclerView>(R.id.recycler)
        // More than one row has to be listed first; otherwise the search's narrowing to one row
        // could not be seen.
        waitUntil("the organisation's users") { list.count() > 1 }

        val search = users.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search).actionView as SearchView
        search.setQuery("ben", false)
        // The count and the row's texts are both checked, so a single stale or different row does
        // not pass.
        waitUntil("only Ben listed") { list.count() == 1 && list.getChildAt(0)?.texts() == listOf("Ben Reader") }

        // The tap waits for a connected client, because the final check needs live messages to
        // reach this chat.
        waitUntil("the chat client") { Brasarel.messaging.status.value == MessagingStatus.Connected }
        list.getChildAt(0).performClick()
        waitUntil("the chat screen") { activity.screen() is ChatFragment }
        // The chat id comes from the navigation arguments the tap produced, not from the server.
        val chatId = ChatFragmentArgs.fromBundle(activity.screen()!!.requireArguments()).chatId
        val onServer = Ben.call("/api/v3/channels/10/chats/$chatId")
        assertEquals("p2p", onServer["type"].asString)
        // The server stores the chat as a direct one whose recipient is user 1.
        assertEquals(1L, onServer["recipientId"].asLong)
        // the chat's creation reaches her client, and live messages go on after it
        Ben.say(chatId, "Hi Anna")
        // The wait ends once listed finds the published text in the chat screen.
        waitUntil("Ben's message in the new chat") { listed(activity.screen() as ChatFragment, "Hi Anna") != null }
    }
}
