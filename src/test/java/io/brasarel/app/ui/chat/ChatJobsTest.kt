package io.brasarel.app.ui.chat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import android.widget.EditText
import io.brasarel.messaging.ui.adapter.MsgAdapter
import io.brasarel.messaging.ui.models.Item
import io.brasarel.sdk.messaging.MessagingStatus
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A conversation from the running app: open chat 500 by its deep link, send, and see it listed. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest : AppJobTest() {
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

    private fun openChat500(): Pair<MainActivity, ChatFragment> {
        signIn()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("nav://app.com/chat/500"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        val chat = waitFor("the chat screen") { chatFragment(activity) }
        waitFor("the chat client") { Brasarel.messaging.status.value.takeIf { it == MessagingStatus.Connected } }
        return activity to chat
    }

    private fun listed(chat: ChatFragment, text: String): Item.Message? {
        val adapter = chat.requireView().findViewById<RecyclerView>(R.id.messages).adapter as MsgAdapter
        return (0 until adapter.itemCount).mapNotNull { adapter.getItemAt(it) as? Item.Message }.firstOrNull { it.message == text }
    }

    /** Typed text goes out by the send button: listed as her own message, and stored on the chat's channel. */
    @Test
    fun sentTextShowsInTheListAndOnTheServer() {
        val (_, chat) = openChat500()
        chat.requireView().findViewById<EditText>(R.id.etMessageEdit).setText("Hello from the app")
        chat.requireView().findViewById<android.view.View>(R.id.ivSendBtn).performClick()
        val shown = waitFor("the sent message in the list") { listed(chat, "Hello from the app") }
        assertTrue(shown.self)
        val stored = Ben.call("/pubnub/history?channels=chat.500")["channels"].asJsonObject["chat.500"].asJsonArray
        assertTrue(stored.any { it.asJsonObject["message"].asJsonObject["text"].asString == "Hello from the app" })
    }

    /** Typing "@be" lists Ben as a suggestion; picking him puts the mention in the text that goes out. */
    @Test
    fun mentionSuggestionPickedGoesOutWithTheMessage() {
        val (_, chat) = openChat500()
        val edit = chat.requireView().findViewById<EditText>(R.id.etMessageEdit)
        "Thanks @be".forEach { edit.text.append(it.toString()) }
        val suggestions = chat.requireView().findViewById<RecyclerView>(R.id.suggestions)
        waitFor("Ben suggested") { suggestions.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { (suggestions.adapter?.itemCount ?: 0) == 1 } }
            .performClick()
        waitFor("the mention in the text") { edit.text.toString().takeIf { "Ben Reader" in it } }
        chat.requireView().findViewById<android.view.View>(R.id.ivSendBtn).performClick()
        val sent = waitFor("the message on the server") {
            Ben.call("/pubnub/history?channels=chat.500")["channels"].asJsonObject["chat.500"].asJsonArray
                .map { it.asJsonObject["message"].asJsonObject }.firstOrNull { it["text"].asString.startsWith("Thanks") }
        }
        assertEquals(listOf(2L), sent["mentions"].asJsonArray.map { it.asLong })
    }

    /** A message Ben's client publishes on the chat's channel shows up in Anna's open chat. */
    @Test
    fun anotherMembersMessageShowsUp() {
        val (_, chat) = openChat500()
        Ben.say(500, "Hi Anna")
        val shown = waitFor("Ben's message in the list") { listed(chat, "Hi Anna") }
        assertEquals(false, shown.self)
    }

    /** Deeplinks.Chat opens the conversation screen for that chat, hosting the message list. */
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
