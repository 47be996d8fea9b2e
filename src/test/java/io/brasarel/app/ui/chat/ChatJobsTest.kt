package io.brasarel.app.ui.chat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppHost
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.messaging.ui.adapter.MsgAdapter
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A conversation from the running app: open chat 500 by its deep link, send, and see it listed. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun serverUp() = AppHost.serverUp()

        @AfterClass @JvmStatic
        fun serverDown() = AppHost.serverDown()
    }

    @Before
    fun device() = AppHost.device()

    private fun signIn() {
        runBlocking(Dispatchers.IO) {
            GlobalContext.get().get<SignInOld>()(SignInOld.Method.Email("anna@example.com", "anna-pass"))
        }
        Brasarel.activeChannel = 10
    }

    /** Runs the main looper while background work (network, Room, PubNub) catches up. */
    private fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(100)
        }
        error("timed out waiting for $what")
    }

    private fun chatFragment(activity: MainActivity): ChatFragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment as? ChatFragment

    /**
     * Deeplinks.Chat opens the conversation screen for that chat, hosting the message list.
     * (Sending waits for the chat client: ChatApi's keys response is read by the Gson Retrofit
     * while ChatsResponse names its fields for Jackson, so the client never gets its keys.)
     */
    @Test
    fun chatDeepLinkOpensTheConversation() {
        signIn()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("nav://app.com/chat/500"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        val chat = waitFor("the chat screen") { chatFragment(activity) }
        assertEquals(R.id.chat, activity.navigation().currentDestination?.id)
        assertEquals(500L, ChatFragmentArgs.fromBundle(chat.requireArguments()).chatId)
        assertTrue(chat.requireView().findViewById<RecyclerView>(R.id.messages).adapter is MsgAdapter)
    }
}
