/*
 * Checks that MessageMapper.map turns each kind of chat message into the list item it should
 * become: an ordinary message becomes Item.Message and a chat event becomes Item.Info. Each test
 * builds a message from the shared fixtures, maps it and casts the result to the item type it
 * expects, so a wrong item kind fails the test at the cast. The info line texts are compared
 * against English strings the mapper resolves through the application context.
 */
package io.brasarel.app.ui.chat

import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageAuthor
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.models.MessageReactions
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** How chat messages become the message list's items. */
@RunWith(RobolectricTestRunner::class)
class MessageMapperTest {
    /**
     * The Robolectric application, so the mapper can resolve the string resources behind the info
     * lines.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Only the id, name and avatar URL come back in MessageAuthor; the email and the ChatAccess
     * member role are not part of the item.
     */
    private val ben = Member(2, "Ben", "ben@example.com", "https://a/ben.png", false, ChatAccess.Member)
    private val date = Date(1_000)
    /**
     * Six different counts, so a count mapped into the wrong reactions slot fails the equality
     * check.
     */
    private val reactions = Message.Reactions(1, 2, 3, 4, 5, 6)

    @Test
    fun textMessageKeepsDirectionStateAuthorReactionsAndText() {
        val item = MessageMapper.map(
            context,
            Message.TextMessage(7, 500, "General", date, ben, isRead = true, isSeen = true, self = false, text = "Hi", reactions = reactions),
        ) as Item.Message
        // Compares the whole item, so every field of Item.Message must match, including the flags
        // and content MessageContent.Text.
        assertEquals(Item.Message(7, 500, false, true, date, MessageAuthor(2, "Ben", "https://a/ben.png"),
            MessageReactions(1, 2, 3, 4, 5, 6), "Hi", MessageContent.Text), item)
    }

    @Test
    fun attachmentWithoutItsPostShowsLoadingAndChatEventsShowAsInfoLines() {
        // The attachment's post is null and the message is marked as self, which is the eighth
        // positional argument.
        val attachment = MessageMapper.map(
            context,
            Message.AttachmentMessage(8, 500, "General", date, ben, false, false, true, "look", null, reactions),
        ) as Item.Message
        assertTrue(attachment.self)
        assertEquals("look", attachment.message)
        // assertSame checks for the very Loading instance, not just an equal value.
        assertSame(MessageContent.Loading, attachment.content)

        // A join event keeps the message id and gets its text from the author's name.
        val join = MessageMapper.map(context, Message.JoinMessage(9, 500, "General", date, ben, false, false, false)) as Item.Info
        assertEquals(9L, join.id)
        assertEquals("Ben joined the chat", join.text.toString())
    }

    @Test
    fun accessChangeInfoLineNamesTheNewAccessMode() {
        // Only the access type varies between calls, so each assertion isolates the wording for
        // one mode.
        fun access(type: Chat.AccessType) = (MessageMapper.map(
            context, Message.ChangeChatAccessTypeMessage(10, 500, "General", date, ben, false, false, false, type),
        ) as Item.Info).text.toString()
        assertEquals("Ben made the chat public (read only)", access(Chat.AccessType.PublicRead))
        assertEquals("Ben made the chat public", access(Chat.AccessType.PublicWrite))
    }
}
