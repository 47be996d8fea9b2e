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
import io.brasarel.app.main.screen
import io.brasarel.app.main.sendAbuseReport
import io.brasarel.app.main.destination
import io.brasarel.app.main.passTime
import io.brasarel.app.main.texts
import android.widget.EditText
import io.brasarel.messaging.ui.adapter.MsgAdapter
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.app.ui.MessageActionsDialog
import io.brasarel.app.ui.chat_attachment.AttachmentPreviewFragment
import android.widget.TextView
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

/** The message with this text that the chat screen lists, if any. */
internal fun listed(chat: ChatFragment, text: String): Item.Message? {
    val adapter = chat.requireView().findViewById<RecyclerView>(R.id.messages).adapter as MsgAdapter
    return (0 until adapter.itemCount).mapNotNull { adapter.getItemAt(it) as? Item.Message }.firstOrNull { it.message == text }
}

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

    /** The shown row of the listed message with this text, scrolled into view. */
    private fun row(chat: ChatFragment, text: String): android.view.View? {
        val list = chat.requireView().findViewById<RecyclerView>(R.id.messages)
        val adapter = list.adapter as MsgAdapter
        val at = (0 until adapter.itemCount).firstOrNull { (adapter.getItemAt(it) as? Item.Message)?.message == text } ?: return null
        list.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(at)?.itemView
    }

    /** Long-presses the message's row and gives the actions dialog's view. */
    private fun actionsOn(chat: ChatFragment, text: String): android.view.View {
        waitFor("the message \"$text\" shown") { row(chat, text) }.performLongClick()
        return waitFor("the message actions") {
            (chat.childFragmentManager.findFragmentByTag("MessageActionsDialog") as? MessageActionsDialog)?.view
                // its options get their actions once the dialog has read the message
                ?.takeIf { it.findViewById<android.view.View>(R.id.report_abuse).hasOnClickListeners() }
        }
    }

    private fun send(chat: ChatFragment, text: String) {
        chat.requireView().findViewById<EditText>(R.id.etMessageEdit).setText(text)
        chat.requireView().findViewById<android.view.View>(R.id.ivSendBtn).performClick()
    }

    /** A reaction picked in a message's actions goes to the chat bus and comes back as the count under it. */
    @Test
    fun aReactionPickedOnAMessageShowsItsCountUnderIt() {
        val (_, chat) = openChat500()
        Ben.say(500, "React to me")
        actionsOn(chat, "React to me").findViewById<android.view.View>(R.id.imLove).performClick()
        val love = waitFor("the love count under the message") {
            row(chat, "React to me")?.findViewById<android.view.View>(R.id.msg_love)?.takeIf { it.isShown }
        }
        assertEquals("1", love.findViewById<TextView>(R.id.msg_smile_count).text.toString())
        val onServer = Ben.call("/pubnub/actions/chat.500")["actions"].asJsonArray.map { it.asJsonObject }
        assertTrue(onServer.any { it["value"].asString == "love" && it["uuid"].asString == "1" })
    }

    /** Copy in a message's actions puts its text on the clipboard. */
    @Test
    fun copyPutsTheMessageOnTheClipboard() {
        val (activity, chat) = openChat500()
        Ben.say(500, "Copy me")
        val copy = actionsOn(chat, "Copy me").findViewById<android.view.View>(R.id.copy_message)
        // the options get their actions once the dialog has read the message
        waitFor("the copy action") { copy.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()
        val clip = activity.getSystemService(android.content.ClipboardManager::class.java).primaryClip
        assertEquals("Copy me", clip?.getItemAt(0)?.text?.toString())
    }

    /** Copy source on a shared article copies the article's link. */
    @Test
    fun copySourcePutsTheSharedArticlesLinkOnTheClipboard() {
        val (activity, chat) = openChat500()
        Ben.call("/api/v3/channels/10/chats/500/items/1000", """{"formattedText":"Worth a read"}""")
        // the actions read the message once: wait until its shared article has loaded
        waitFor("the shared article") { listed(chat, "Worth a read")?.content as? MessageContent.Article }
        val source = actionsOn(chat, "Worth a read").findViewById<android.view.View>(R.id.copy_source)
        waitFor("the copy source action") { source.takeIf { it.isShown } }.performClick()
        val clip = activity.getSystemService(android.content.ClipboardManager::class.java).primaryClip
        assertEquals("https://news.example/new-office", clip?.getItemAt(0)?.text?.toString())
    }

    /** Report in a message's actions opens the abuse report, which sends a report on that message. */
    @Test
    fun reportSendsAnAbuseReportOnTheMessage() {
        val (activity, chat) = openChat500()
        Ben.say(500, "Rude words")
        val id = waitFor("Ben's message") { listed(chat, "Rude words") }.id
        actionsOn(chat, "Rude words").findViewById<android.view.View>(R.id.report_abuse).performClick()
        waitFor("the abuse report") { activity.screen() as? io.brasarel.abuse_reports.ui.AbuseReportDialog }
        activity.sendAbuseReport()
        val report = waitFor("the report on the server") {
            Anna.call("/api/v1/reports")["data"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.has("messageId") }
        }
        assertEquals(id, report["messageId"].asLong)
    }

    /** Her message shows sent until Ben's client reads it, then read. */
    @Test
    fun herMessageShowsReadOnceBenReadsIt() {
        val (_, chat) = openChat500()
        send(chat, "Read me")
        val id = waitFor("her message") { listed(chat, "Read me") }.id
        fun status() = (row(chat, "Read me")?.findViewById<android.widget.ImageView>(R.id.msg_status)?.drawable
            as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor
        waitFor("the sent mark") { status() }
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } // her own client's receipts land
        assertEquals(chat.requireContext().getColor(R.color.msgui_status_sent), status())
        Ben.reads(500, id)
        waitFor("the read mark") { status()?.takeIf { it == chat.requireContext().getColor(R.color.msgui_status_received) } }
    }

    /** Ben's client setting its typing state on the chat shows him typing in Anna's chat header, until he stops. */
    @Test
    fun anotherMemberTypingShowsInTheHeader() {
        val (_, chat) = openChat500()
        Ben.call("/pubnub/state?channels=chat.500", """{"isTyping":true}""")
        val subtitle = chat.requireView().findViewById<TextView>(R.id.subtitle)
        waitFor("Ben typing") { subtitle.text.toString().takeIf { it == chat.getString(R.string.chat_typing, "Ben Reader") } }
        Ben.call("/pubnub/state?channels=chat.500", """{"isTyping":false}""")
        val members = chat.resources.getQuantityString(R.plurals.chat_members_count, 2, 2)
        waitFor("the member count again") { subtitle.text.toString().takeIf { it == members } }
    }

    /** Her typing goes out as her typing state on the chat, which Ben's client gets. */
    @Test
    fun herTypingReachesTheOtherMember() {
        val (_, chat) = openChat500()
        val from = Ben.call("/pubnub/subscribe?channels=chat.500-pnpres")["tt"].asString
        chat.requireView().findViewById<EditText>(R.id.etMessageEdit).setText("Hel")
        passTime(1000) // the composer checks each second whether she is typing
        val got = Ben.call("/pubnub/subscribe?channels=chat.500-pnpres&tt=$from&timeout=5")["events"].asJsonArray.single().asJsonObject
        assertEquals("1", got["uuid"].asString)
        assertTrue(got["state"].asJsonObject["isTyping"].asBoolean)
    }

    /** Her own message deleted from its actions leaves her list and is marked deleted on the chat's changes channel. */
    @Test
    fun herDeletedMessageLeavesTheList() {
        val (_, chat) = openChat500()
        send(chat, "Delete me")
        val delete = actionsOn(chat, "Delete me").findViewById<android.view.View>(R.id.delete_message)
        waitFor("the delete action") { delete.takeIf { it.isShown } }.performClick()
        val id = waitFor("the delete on the chat's changes channel") {
            Ben.call("/pubnub/history?channels=chat.500.changes")["channels"].asJsonObject["chat.500.changes"].asJsonArray
                .map { it.asJsonObject["message"].asJsonObject }.lastOrNull { it["type"].asString == "delete" }?.get("messageId")?.asLong
        }
        waitFor("the message gone") { Unit.takeIf { listed(chat, "Delete me") == null } }
    }

    /** A picked image goes through the preview with its text: uploaded to the chat and shown as her image message. */
    @Test
    fun aPickedImageIsSentAsAnAttachment() {
        val (activity, chat) = openChat500()
        val picked = java.io.File(activity.cacheDir, "picked.png")
        picked.outputStream().use { android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val uri = androidx.core.content.FileProvider.getUriForFile(activity, "io.brasarel.app.fileprovider", picked)
        chat.requireView().findViewById<android.view.View>(R.id.ivAttachBtn).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(uri))
        val preview = waitFor("the attachment preview") {
            (activity.supportFragmentManager.findFragmentByTag(AttachmentPreviewFragment.tag) as? AttachmentPreviewFragment)?.view
        }
        preview.findViewById<EditText>(R.id.etMessageEdit).setText("Our new sign")
        preview.findViewById<android.view.View>(R.id.ivSendBtn).performClick()
        val shown = waitFor("the image message") { listed(chat, "Our new sign")?.takeIf { it.content is MessageContent.Image } }
        assertTrue(shown.self)
        // her row draws the picture: given its ratio's size and loaded
        waitFor("the image drawn") {
            row(chat, "Our new sign")?.findViewById<android.widget.ImageView>(R.id.msg_image)
                ?.takeIf { it.width > 0 && it.height > 0 && it.drawable != null }
        }
        // its actions lift a picture of the laid-out row
        val lifted = actionsOn(chat, "Our new sign").findViewById<android.view.View>(R.id.messageView).layoutParams
        assertTrue(lifted.width > 0 && lifted.height > 0)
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

    /** A message Ben's client publishes on the chat's channel shows up in Anna's open chat, which sends her read receipt for it. */
    @Test
    fun anotherMembersMessageShowsUpAndIsRead() {
        val (_, chat) = openChat500()
        Ben.say(500, "Hi Anna")
        val shown = waitFor("Ben's message in the list") { listed(chat, "Hi Anna") }
        assertEquals(false, shown.self)
        waitFor("her read receipt") {
            Ben.call("/pubnub/history?channels=read-receipts.500")["channels"].asJsonObject["read-receipts.500"].asJsonArray
                .firstOrNull { it.asJsonObject["message"].asJsonObject["lastReadMessage"].asLong == shown.id }
        }
    }

    /** Deeplinks.Chat opens the conversation screen for that chat, listing its history, a post shared into it shown as the post. */
    @Test
    fun chatDeepLinkOpensTheConversationWithItsHistory() {
        signIn()
        Ben.say(500, "Said before you came")
        Ben.call("/api/v3/channels/10/chats/500/items/1000", """{"formattedText":"Worth a read"}""")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("nav://app.com/chat/500"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        val chat = waitFor("the chat screen") { chatFragment(activity) }
        assertEquals(R.id.chat, activity.destination())
        assertEquals(500L, ChatFragmentArgs.fromBundle(chat.requireArguments()).chatId)
        assertTrue(chat.requireView().findViewById<RecyclerView>(R.id.messages).adapter is MsgAdapter)
        waitFor("the earlier message") { listed(chat, "Said before you came") }
        waitFor("the shared post's title in its row") { row(chat, "Worth a read")?.takeIf { "New office opens in March" in it.texts() } }
    }
}
