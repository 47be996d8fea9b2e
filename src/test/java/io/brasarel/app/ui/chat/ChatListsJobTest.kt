package io.brasarel.app.ui.chat

import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppJobTest
import io.brasarel.sdk.data.db.views.ChatPreview
import io.brasarel.sdk.domain.entity.Chat
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.main.screen
import io.brasarel.messaging.ui.adapter.MsgAdapter
import io.brasarel.messaging.ui.models.Item
import io.brasarel.app.main.tab
import io.brasarel.app.main.tap
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.waitUntil
import io.brasarel.app.ui.chat_details.ChatDetailsFragment
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.navigation.Deeplinks
import io.brasarel.app.ui.main.chats.direct.DirectChatsFragment
import io.brasarel.app.ui.main.chats.followed.FollowedChatsFragment
import io.brasarel.app.ui.main.chats.public_.PublicChatsFragment
import io.brasarel.app.v2.presentation.ui.users.UsersFragment
import android.widget.TextView
import androidx.core.view.isVisible
import io.brasarel.app.main.idle
import io.brasarel.app.main.count
import io.brasarel.app.main.passTime
import io.brasarel.app.main.destination
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.MessagingStatus
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld.Method
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chats tab from the running app: its three lists after sync (the seed's group chats, a direct chat
 * Ben opened and wrote in, the public chat Anna is not in), a public chat she joins listed under Following,
 * and the FAB to the users list.
 */
@RunWith(RobolectricTestRunner::class)
class ChatListsJobTest : AppJobTest() {
    private fun openChatsTab(): Pair<MainActivity, ChatTabsFragment> {
        val activity = openSignedIn("nav://main")
        val tabs = activity.findViewById<BottomNavigationView>(R.id.mainTabsNavigation)
        waitUntil("the chats tab") { tabs.menu.findItem(R.id.nav_tab_chats).isVisible }
        tabs.selectedItemId = R.id.nav_tab_chats
        var chats: ChatTabsFragment? = null
        waitUntil("the chat tabs screen") { chats = activity.tab() as? ChatTabsFragment; chats?.view != null }
        return activity to chats!!
    }

    private inline fun <reified T : Fragment> ChatTabsFragment.page(): T =
        childFragmentManager.fragments.filterIsInstance<T>().single()

    /** The names the list's adapter holds (the pager's pages are not laid out here). */
    private fun Fragment.rowNames(): List<String> {
        val list = requireView().findViewById<android.view.View>(R.id.chatsList)
        val adapter = (list as? RecyclerView ?: (list as com.skydoves.androidveil.VeilRecyclerFrameView).getRecyclerView()).adapter
        return (adapter as PagingDataAdapter<*, *>).snapshot().items.map {
            when (it) { is ChatPreview -> it.name; is Chat -> it.name; else -> "?" }.orEmpty()
        }
    }

    @Test
    fun followedDirectAndPublicListsShowTheSeedsChats() {
        val direct = Ben.call("/api/v3/channels/10/chats", """{"type":"p2p","users":[1]}""")["chatId"].asLong
        Ben.say(direct, "Hello Anna")
        val (_, chats) = openChatsTab()
        val followed = chats.page<FollowedChatsFragment>()
        waitUntil("the followed chats") { followed.rowNames().containsAll(listOf("Editors", "General")) }
        // a member's tab shows the lists (their rows one under another), not the demo user's register prompt
        val rows = followed.requireView().findViewById<RecyclerView>(R.id.chatsList)
        waitUntil("the followed rows one under another") { passTime(20); rows.childCount >= 2 }
        assertFalse(chats.requireView().findViewById<android.view.View>(R.id.tvRegistreButton).isShown)
        waitUntil("the direct chat with Ben") { chats.page<DirectChatsFragment>().rowNames() == listOf("Ben Reader") }
        chats.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.chatPager).currentItem = 2
        val public = chats.page<PublicChatsFragment>()
        waitUntil("the public chats") { "Book club" in public.rowNames() }
    }

    /** A public chat she joins (its header, its details, Join chat) is listed under Following when she is back on the chats tab. */
    @Test
    fun aJoinedPublicChatIsListedUnderFollowing() {
        val chatId = Ben.call("/api/v3/channels/10/chats", """{"name":"Open corner","accessType":"publicWrite","users":[]}""")["chatId"].asLong
        val (activity, _) = openChatsTab()
        activity.navigation().navigate(Deeplinks.Chat(chatId)) // as a tap on its row under Public
        waitUntil("the chat") { activity.screen() is ChatFragment }
        activity.tap(R.id.title)
        waitUntil("its details, offering to join") {
            (activity.screen() as? ChatDetailsFragment)?.view?.findViewById<TextView>(R.id.btnAction)?.text == activity.getString(R.string.action_chat_join)
        }
        activity.tap(R.id.btnAction)
        waitUntil("the joined chat") { activity.screen() is ChatFragment }
        // its info lines name who made and who joined the chat, and the chat
        val lines = listOf(activity.getString(R.string.action_someone_has_created_chat, "Ben Reader", "Open corner"),
            activity.getString(R.string.action_someone_has_joined_chat, "Anna Admin"))
        waitUntil("the info lines") {
            val adapter = (activity.screen() as? ChatFragment)?.view?.findViewById<RecyclerView>(R.id.messages)?.adapter as? MsgAdapter
            adapter != null && (0 until adapter.itemCount).mapNotNull { (adapter.getItemAt(it) as? Item.Info)?.text?.toString() }.containsAll(lines)
        }
        activity.onBackPressedDispatcher.onBackPressed()
        var chats: ChatTabsFragment? = null
        waitUntil("the chats tab") { chats = activity.tab() as? ChatTabsFragment; chats?.view != null }
        waitUntil("the joined chat under Following") { "Open corner" in chats!!.page<FollowedChatsFragment>().rowNames() }
    }

    /** The status line shows the chat client's state while it connects and goes once it is connected. */
    @Test
    fun statusLineShowsConnectingUntilConnected() {
        val (_, chats) = openChatsTab()
        val status = chats.requireView().findViewById<TextView>(R.id.chatsStatusTv)
        waitUntil("the connecting line") { status.isVisible && (status.text == "Connecting" || status.text.startsWith("Loading")) }
        waitUntil("the line gone when connected") { !status.isVisible }
        assertEquals(MessagingStatus.Connected, Brasarel.messaging.status.value)
    }

    /** A demo user's chats tab shows the register / log in bar instead of the lists; it opens the sign-up popup. */
    @Test
    fun demoUserGetsTheRegisterBarThatOpensSignUp() {
        val activity = openSignedIn("brasarel://chat_list", `as` = Method.Demo("demo@example.com", "DEMO_PASSWORD"))
        var chats: ChatTabsFragment? = null
        waitUntil("the chat tabs screen") { chats = activity.tab() as? ChatTabsFragment; chats?.view != null }
        val view = chats!!.requireView()
        waitUntil("the register bar") { view.findViewById<android.view.View>(R.id.user_profile_empty).isVisible }
        assertFalse(view.findViewById<android.view.View>(R.id.tabs).isVisible)
        val register = view.findViewById<TextView>(R.id.tvRegistreButton)
        assertEquals(activity.getString(R.string.login_or_register), register.text.toString())
        register.performClick()
        idle()
        assertEquals(SignUpDialog::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun fabOpensTheUsersList() {
        val (activity, chats) = openChatsTab()
        chats.requireView().findViewById<android.view.View>(R.id.fab_create_chat).performClick()
        waitUntil("the users list") { activity.screen() is UsersFragment }
        assertEquals(R.id.usersFragment, activity.destination())
    }
}
