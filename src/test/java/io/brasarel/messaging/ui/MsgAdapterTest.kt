/*
 * Binds a MsgAdapter to a real RecyclerView in a Robolectric activity and inspects the bound rows.
 * show() submits a fixed PagingData list and idles the main looper so the paging update lands. It
 * then lays the list out at 1080 by 4000 pixels so the rows get view holders. Views are looked up
 * by resource name through text(). One test checks message text, reactions, delivery status and
 * how consecutive messages from one author share name and avatar; the other checks tap and
 * long-press handling.
 */
package io.brasarel.messaging.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.messaging.ui.adapter.MsgAdapter
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageAuthor
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.models.MessageReactions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MsgAdapterTest {

    private val ann = MessageAuthor(1, "Ann Lee", null)
    private val me = MessageAuthor(2, "Ben", null)
    /**
     * All six counts are zero; this is the reactions value a message gets when a test gives none.
     */
    private val none = MessageReactions(0, 0, 0, 0, 0, 0)

    /**
     * Builds a message in chat 7 whose date is id seconds after the epoch, so a higher id is also
     * a later message.
     */
    private fun message(id: Long, author: MessageAuthor, text: String, self: Boolean, seen: Boolean = false,
                        reactions: MessageReactions = none, content: MessageContent = MessageContent.Text) =
        Item.Message(id, 7, self, seen, Date(id * 1000), author, reactions, text, content)

    /** Lays the list out with the items (newest first, as the chat shows them) and returns it. */
    private fun show(items: List<Item>, clicks: MutableList<ClickEvent> = mutableListOf()): RecyclerView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val adapter = MsgAdapter { clicks += it }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // submitData collects on the given lifecycle; setup() has already resumed the activity.
        adapter.submitData(activity.lifecycle, PagingData.from(items))
        shadowOf(Looper.getMainLooper()).idle()
        // Exact specs fix the list's size; the tall viewport lets the few rows of these tests be
        // laid out and found by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Throws if the position has no holder, so it only works after show() laid the list out.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Resolves the view id from its resource name at run time, in the context's package.
     */
    private fun View.text(name: String): TextView =
        findViewById(resources.getIdentifier(name, "id", context.packageName))

    @Test
    fun bindsIncomingAndOutgoingMessagesWithAuthorsStatusAndReactions() {
        // Items are newest first: position 0 is the outgoing message with id 4, and position 3 is
        // the info row.
        val list = show(
            listOf(
                message(4, me, "Fine, thanks", self = true, seen = true, reactions = MessageReactions(2, 0, 0, 0, 0, 1)),
                message(3, ann, "How are you?", self = false),
                message(2, ann, "Hi Ben", self = false),
                Item.Info(1, "Ann created the chat", Date(1000)),
            )
        )
        assertEquals(4, list.adapter!!.itemCount)

        val out = list.row(0)
        assertEquals("Fine, thanks", out.text("text").text.toString())
        assertEquals(View.VISIBLE, out.findViewById<View>(R.id.reactions).visibility)
        val like = out.findViewById<View>(R.id.msg_like)
        // The like slot shows the first reactions value, 2, while the love slot is hidden.
        assertEquals("2", like.text("msg_smile_count").text.toString())
        assertEquals(View.GONE, out.findViewById<View>(R.id.msg_love).visibility)
        // A seen outgoing message draws its status as a shape tinted with the received colour.
        val status = out.findViewById<ImageView>(R.id.msg_status).drawable as GradientDrawable
        assertEquals(out.context.getColor(R.color.msgui_status_received), status.color!!.defaultColor)

        // Ann's two messages form one run: the older one (drawn above) shows her name, the newer
        // one her avatar.
        val newer = list.row(1)
        // Position 1 is the newer of the two incoming messages (id 3), and position 2 is the older
        // (id 2).
        val older = list.row(2)
        assertEquals("How are you?", newer.text("text").text.toString())
        assertEquals("Ann Lee", older.text("user_name").text.toString())
        assertEquals(View.VISIBLE, older.text("user_name").visibility)
        // INVISIBLE rather than GONE keeps the avatar's space on the message that does not show
        // it.
        assertEquals(View.INVISIBLE, older.findViewById<View>(R.id.user_avatar).visibility)
        assertEquals(View.GONE, newer.text("user_name").visibility)
        assertEquals(View.VISIBLE, newer.findViewById<View>(R.id.user_avatar).visibility)
        // With all-zero reactions the reactions bar is gone.
        assertEquals(View.GONE, older.findViewById<View>(R.id.reactions).visibility)

        // Info rows use their own layout, whose text view is named msg_text.
        assertEquals("Ann created the chat", list.row(3).text("msg_text").text.toString())
    }

    @Test
    fun tapShowsTheTimeAndLongPressReportsTheMessage() {
        val clicks = mutableListOf<ClickEvent>()
        val list = show(listOf(message(5, me, "Mine", self = true)), clicks)
        val row = list.row(0)
        // The publish time starts hidden; a plain tap makes it visible without reporting a click
        // event.
        assertEquals(View.GONE, row.text("published").visibility)
        row.performClick()
        assertEquals(View.VISIBLE, row.text("published").visibility)

        row.performLongClick()
        // single() also proves the earlier tap added nothing to the click list.
        val event = clicks.single() as ClickEvent.LongClick
        assertEquals(5L, event.messageId)
        assertTrue(event.outgoing)
    }
}
