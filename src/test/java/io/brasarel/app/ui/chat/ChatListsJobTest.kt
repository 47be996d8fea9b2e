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
import io.brasarel.app.main.tab
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.waitUntil
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.app.ui.main.chats.direct.DirectChatsFragment
import io.brasarel.app.ui.main.chats.followed.FollowedChatsFragment
import io.brasarel.app.ui.main.chats.public_.PublicChatsFragment
import io.brasarel.app.v2.presentation.ui.users.UsersFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chats tab from the running app: its three lists after sync (the seed's group chats, a direct chat
 * Ben opened and wrote in, the public chat Anna is not in), and the FAB to the users list.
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
        waitUntil("the direct chat with Ben") { chats.page<DirectChatsFragment>().rowNames() == listOf("Ben Reader") }
        chats.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.chatPager).currentItem = 2
        val public = chats.page<PublicChatsFragment>()
        waitUntil("the public chats") { "Book club" in public.rowNames() }
    }

    @Test
    fun fabOpensTheUsersList() {
        val (activity, chats) = openChatsTab()
        chats.requireView().findViewById<android.view.View>(R.id.fab_create_chat).performClick()
        waitUntil("the users list") { activity.screen() is UsersFragment }
        assertEquals(R.id.usersFragment, activity.navigation().currentDestination?.id)
    }
}
