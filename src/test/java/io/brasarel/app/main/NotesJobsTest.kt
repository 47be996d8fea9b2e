/*
 * Tests the notifications screen and the notes behind it. One test shows the seeded note and marks
 * it read. Another has comments from other members arrive as notes, created by calls made as
 * `Anna` and `Ben` before the screen opens. A third feeds `NotesRemotes` a fixed reply through an
 * in-test `NotesAPI`.
 */
package io.brasarel.app.main

import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.ui.chat.Anna
import io.brasarel.app.ui.chat.Ben
import io.brasarel.sdk.data.api.notes.NotesAPI
import io.brasarel.sdk.data.api.notes.NotesRemotes
import io.brasarel.sdk.data.api.notes.notes.NotesResponse
import io.brasarel.sdk.data.db.notes.NotesLocal
import io.brasarel.sdk.messaging.apis.ApiFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The notes screen from the running app against the stand-in server (seed note 7000 of channel 10, comment notes). */
@RunWith(RobolectricTestRunner::class)
class NotesJobsTest : AppJobTest() {
    @Test
    fun notesShowTheSeedsNoteAndMarkItRead() {
        val activity = openSignedIn("nav://notifications")
        assertEquals(R.id.fragment_notifications, activity.destination())
        waitUntil("the seed's note") {
            (activity.window.decorView.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0) > 0
        }
        // `getUnreadNotesCount(10)` is a flow for channel 10; each poll reads its current value
        // with `first()`.
        val unread = GlobalContext.get().get<NotesLocal>().getUnreadNotesCount(10)
        waitUntil("the note marked read") { runBlocking { unread.first() } == 0 }
    }

    @Test
    fun bensCommentReplyAndLikeAreListedAsHerNotes() {
        val comments = "/api/v3/stories/100/items/1000/comments"
        // The id of Anna's comment is the `parentId` of Ben's reply and part of the reactions
        // path, so all three notes point at her comment.
        val hers = Anna.call(comments, """{"comment":"Who is coming?"}""")["id"].asLong
        Ben.call(comments, """{"comment":"See you there"}""")
        Ben.call(comments, """{"comment":"Me","parentId":$hers}""")
        Ben.call("$comments/$hers/reactions", """{"reaction":"like"}""")
        val activity = openSignedIn("nav://notifications")
        val list = activity.window.decorView.findViewById<RecyclerView>(R.id.recycler)
        // The check compares the resource strings as shown, so it depends on the texts being
        // resolved for the activity's locale.
        val notes = listOf(R.string.note_commented_on_your_post, R.string.note_replied_to_your_comment, R.string.note_liked_your_comment)
        // each note's row fills the list: they are read one by one, scrolled into view
        val shown = { (0 until list.count()).joinToString { p -> list.scrollToPosition(p); idle(); list.findViewHolderForAdapterPosition(p)?.itemView?.texts().toString() } }
        // `shown()` scrolls each position into view and idles, so its view holder is bound before
        // its texts are read; positions that are still unbound contribute the string "null".
        waitUntil("Ben's three comment notes") { shown().let { t -> notes.all { activity.getString(it) in t } } }
    }

    @Test
    fun aNoteOfAKindThisVersionDoesNotKnowIsLeftOutOfTheOthers() = runBlocking {
        // the server's list: a note of a newer kind and the seed's note
        val reply = """{"count":2,"limit":20,"data":[{"type":"poll","id":7001,"channelId":10},
            {"type":"default","id":7000,"channelId":10,"title":"Welcome","message":"Welcome to Company News","deliveringTime":"2026-12-01T08:00:00.000Z"}]}"""
        // The fake API parses the reply with `ApiFactory.mapper`, so `NotesRemotes` sees the same
        // objects a real response would produce.
        val api = object : NotesAPI {
            override suspend fun getNotes(channelId: Long, published: Boolean, includeComments: Boolean, offset: Int?) =
                ApiFactory.mapper.readValue(reply, NotesResponse::class.java)
        }
        // `getOrThrow()` fails the test on an error result, and `.second` is the parsed list: only
        // 7000 remains, and the "poll" entry 7001 is dropped.
        assertEquals(listOf(7000L), NotesRemotes(api).getNotes(10).getOrThrow().second.map { it.id })
    }
}
