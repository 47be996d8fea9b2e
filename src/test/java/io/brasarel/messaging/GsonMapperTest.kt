/*
 * Feeds hand-written JSON through GsonMapper.fromJson and checks which event subclass comes back.
 * The chat helper asks for a ChatEvent and the service helper for a ServiceEvent, and each
 * helper's declared return type picks the target fromJson decodes into. Chat payloads switch on
 * the type field, and service payloads switch on serviceType and action. Each unmatched payload
 * asserted here yields an Unknown bean instead of failing.
 */
package io.brasarel.messaging

import com.google.gson.JsonParser
import io.brasarel.messaging.beans.chat.AttachmentMessage
import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.beans.chat.InfoChatEvent
import io.brasarel.messaging.beans.chat.TextMessage
import io.brasarel.messaging.beans.chat.UnknownEvent
import io.brasarel.messaging.beans.user.ServiceEvent
import io.brasarel.messaging.mapper.GsonMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The PubNub payloads of chat.<id> and user-service.<id> parse into the event beans. */
class GsonMapperTest {
    /**
     * fromJson is generic; the ChatEvent return type fixes what it decodes into.
     */
    private fun chat(json: String): ChatEvent = GsonMapper.fromJson(JsonParser.parseString(json))
    private fun service(json: String): ServiceEvent = GsonMapper.fromJson(JsonParser.parseString(json))

    @Test
    fun chatPayloadsPickTheirEventByType() {
        val text = chat("""{"type":"text","id":7,"chatId":12,"author":3,"authorName":"Ann","text":"hi","timetoken":170}""")
        assertTrue(text is TextMessage)
        // The cast lets the assertions below reach TextMessage fields; the payload's author key
        // comes out as authorId.
        text as TextMessage
        assertEquals(12L, text.chatId)
        assertEquals("hi", text.text)
        assertEquals(3L, text.authorId)
        assertEquals(170L, text.timetoken)

        val post = chat("""{"type":"post","id":8,"chatId":12,"data":{"id":55,"title":"T"}}""")
        assertTrue(post is AttachmentMessage)
        assertEquals(55, (post as AttachmentMessage).data!!.get("id").asInt)

        // An info event whose data holds a name decodes as a rename, with actionAuthor as its
        // userId.
        val rename = chat("""{"type":"info","chatId":12,"actionAuthor":3,"data":{"name":"New name"}}""")
        assertEquals("New name", (rename as InfoChatEvent.ChangeName).name)
        assertEquals(3L, rename.userId)

        // An info event without a recognised data key, and an unrecognised type, both yield
        // UnknownEvent.
        assertTrue(chat("""{"type":"info","chatId":12,"data":{"other":1}}""") is UnknownEvent)
        assertTrue(chat("""{"type":"poll","chatId":12}""") is UnknownEvent)
    }

    @Test
    fun userServicePayloadsPickTheirEventByServiceTypeAndAction() {
        // The readReceipts keys are JSON strings, yet they come out as Long keys mapped to Long
        // values.
        val receipts = service("""{"serviceType":"user","action":"readReceiptChange","chatId":4,"readReceipts":{"9":1700}}""")
        receipts as ServiceEvent.User.ReadReceipts
        assertEquals(4L, receipts.chatId)
        assertEquals(mapOf(9L to 1700L), receipts.receipts)

        assertTrue(service("""{"serviceType":"user","action":"changeUsersAccessBanned","chatId":4}""") is ServiceEvent.User.Banned)
        // A channel create event is not matched and becomes ServiceEvent.Unknown.
        assertTrue(service("""{"serviceType":"channel","action":"create","chatId":4}""") is ServiceEvent.Unknown)
    }
}
