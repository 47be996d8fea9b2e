/*
 * Tests a mention's round trip. A picked suggestion is inserted into typed text, the text is
 * encoded to HTML for sending, and that HTML is parsed back into text that holds one MentionSpan
 * with the user's id and title.
 */
package io.brasarel.chat_ui

import android.text.SpannableStringBuilder
import io.brasarel.chat_ui.reatures.mention.edit.MentionSpan
import io.brasarel.chat_ui.reatures.mention.insertMention
import io.brasarel.chat_ui.reatures.mention.messageHtmlToSpanned
import io.brasarel.chat_ui.reatures.mention.suggestions.MentionSuggestion
import io.brasarel.chat_ui.reatures.mention.toHtmlEncoded
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MentionsTest {

    @Test
    fun aPickedMentionIsSentAsAUserLinkAndShownBackAsAMention() {
        val typed = SpannableStringBuilder("hi @an")
        // The range 3..5 covers "@an", the query being typed. It is expected to be replaced by
        // "@", the title and a trailing space.
        typed.insertMention(MentionSuggestion(5, "Ann Lee", "", null), 3..5)
        assertEquals("hi @Ann Lee ", typed.toString())

        val html = typed.toHtmlEncoded().toString()
        assertEquals("hi <a href=\"user://5\">@Ann Lee</a> ", html)

        val shown = SpannableStringBuilder(html.messageHtmlToSpanned())
        assertEquals("hi @Ann Lee ", shown.toString())
        val span = shown.getSpans(0, shown.length, MentionSpan::class.java).single()
        assertEquals(5L to "Ann Lee", span.id to span.title)
        // "@" plus the 7-character title makes 8 characters, so the span runs from 3 to the
        // exclusive end 11.
        assertEquals(3 to 11, shown.getSpanStart(span) to shown.getSpanEnd(span))
    }

    @Test
    fun textTypedRightAfterAMentionIsKeptWhenSent() {
        val typed = SpannableStringBuilder("hi @an")
        typed.insertMention(MentionSuggestion(5, "Ann Lee", "", null), 3..5)
        // Offset 11 is just past the mention and before the trailing space. The "!" is expected to
        // land outside the anchor and still be sent.
        typed.insert(11, "!")
        assertEquals("hi <a href=\"user://5\">@Ann Lee</a>! ", typed.toHtmlEncoded().toString())
    }
}
