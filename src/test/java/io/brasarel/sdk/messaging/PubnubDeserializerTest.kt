/*
 * Feeds chat payloads to PubnubDeserializer.fromJson and checks which Event subclass comes back
 * and, for chat info events, the message row that toEntity builds from it. The info helper wraps a
 * subtype and a data object in one fixed envelope (chat 9, author 4, a set timetoken), so only the
 * subtype and the data object decide the event class. Payloads of an unhandled type, or that are
 * not JSON objects at all, come back as UnknownEvent rather than failing.
 */
package io.brasarel.sdk.messaging

import com.google.gson.JsonParser
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.UnknownEvent
import io.brasarel.sdk.messaging.events.chat.AddUsersEvent
import io.brasarel.sdk.messaging.events.chat.ChangeChatNameEvent
import io.brasarel.sdk.messaging.events.chat.JoinChatEvent
import io.brasarel.sdk.messaging.events.chat.UnPinPostToChatEvent
import io.brasarel.sdk.messaging.events.chat.UnPinStoryToChatEvent
import io.brasarel.sdk.messaging.events.messages.DeleteMessageEvent
import io.brasarel.sdk.v2.types.PostType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** Which event a chat payload becomes, and the message row it is stored as. */
class PubnubDeserializerTest {
    /**
     * The text is parsed with Gson's JsonParser first, because fromJson takes the parsed JSON
     * element, not the string.
     */
    private fun read(json: String): Event =
        PubnubDeserializer.fromJson<Event>(JsonParser.parseString(json))

    private fun info(subtype: String, data: String) =
        """{"type":"info","serviceType":"chat","subtype":"$subtype","chatId":9,"actionAuthor":4,"actionAuthorName":"Ann","timetoken":170000000000000000,"data":$data}"""

    @Test
    fun infoPayloadsBecomeTheirChatEvents() {
        // Within the join subtype the shape of data picks the class: a self flag gives
        // JoinChatEvent, while a users list gives AddUsersEvent with its ids and names.
        assertTrue(read(info("join", """{"self":true}""")) is JoinChatEvent)
        val added = read(info("join", """{"users":[5,6],"userNames":["Bo","Cy"]}""")) as AddUsersEvent
        assertEquals(listOf(5L, 6L), added.data.ids)
        val row = added.toEntity()
        assertEquals(MessageType.AddUsers, row.type)
        assertEquals(listOf("Bo", "Cy"), row.membersInfo!!.names)
        assertEquals(4L, row.author.id)
        // The row's created date is the envelope timetoken divided by 10,000, so
        // 170000000000000000 becomes 17_000_000_000_000 milliseconds.
        assertEquals(Date(17_000_000_000_000L), row.created)

        assertEquals("New name", (read(info("change", """{"name":"New name"}""")) as ChangeChatNameEvent).data.name)
        // Under change, an oldPinned without a type is read as an unpinned story, and one with a
        // type as an unpinned post whose type string maps to PostType.
        assertTrue(read(info("change", """{"oldPinned":{"id":3,"title":"Mix"}}""")) is UnPinStoryToChatEvent)
        val unpinned = read(info("change", """{"oldPinned":{"id":3,"type":"video","title":"Clip"}}""")) as UnPinPostToChatEvent
        assertEquals(PostType.Video, unpinned.toEntity().pinnedPost!!.type)
    }

    @Test
    fun deletesAndUnknownPayloads() {
        val delete = read("""{"type":"delete","userId":4,"chatId":9,"messageId":"1234","timetoken":55}""") as DeleteMessageEvent
        assertEquals(DeleteMessageEvent(9, 1234, 55), delete)
        assertTrue(read("""{"type":"poll"}""") is UnknownEvent)
        assertTrue(read("\"plain text\"") is UnknownEvent)
    }
}
