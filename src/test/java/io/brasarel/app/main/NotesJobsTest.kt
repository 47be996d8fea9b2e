package io.brasarel.app.main

import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.sdk.data.db.notes.NotesLocal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The notes screen from the running app against the stand-in server (seed note 7000 of channel 10). */
@RunWith(RobolectricTestRunner::class)
class NotesJobsTest : AppJobTest() {
    @Test
    fun notesShowTheSeedsNoteAndMarkItRead() {
        val activity = openSignedIn("nav://notifications")
        assertEquals(R.id.fragment_notifications, activity.destination())
        waitUntil("the seed's note") {
            (activity.window.decorView.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0) > 0
        }
        val unread = GlobalContext.get().get<NotesLocal>().getUnreadNotesCount(10)
        waitUntil("the note marked read") { runBlocking { unread.first() } == 0 }
    }
}
