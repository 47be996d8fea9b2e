/*
 * Turns text edits in a chat input into mention start and end events. Each onTextChanged rescans
 * the whole text for @mentions, isMentioningNow makes onMentioningEnd follow only a prior start,
 * and shrinking edits first drop MentionSpan objects at the edit point.
 */
package io.brasarel.chat_ui.reatures.mention.edit

import android.text.Editable
import android.text.TextWatcher
import io.kit.base.LOG
import io.kit.base.kotlin.cross

class MentionTextWatcher(
    val callback: MentioningCallback
) : TextWatcher {

    private val pattern = Regex(MENTION_PATTERN)

    private var isMentioningNow = false

    // Reports the first mention whose range overlaps the edited region, or ends an active mention if none does.
    private fun checkMentioning(s: CharSequence, start: Int, before: Int) {
        // Typing at position 5 gives 5..5, and deleting one character at 5 gives 4..5.
        val matchRange = IntRange(start - before, start)

        for (match in pattern.findAll(s)) {
            if (match.range cross matchRange) {
                // Group 1 is the name without the @ and may be empty, while the reported range
                // includes the @.
                callback.onMentioningStart(match.groupValues[1], match.range)
                isMentioningNow = true
                return
            }
        }

        if (isMentioningNow) {
            isMentioningNow = false
            callback.onMentioningEnd()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        LOG.d("MentionTextWatcher", "beforeTextChanged(s: $s, start: $start, count: $count, after: $after)")

        // The watched text must be Editable, or this cast throws.
        s as Editable
        // count > after means the change shrinks the text, for example a backspace.
        if (count > after) {
            val spans = s.getSpans(start, start, MentionSpan::class.java)
            for (span in spans) {
                s.removeSpan(span)
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        checkMentioning(s, start, before)

        LOG.d("MentionTextWatcher", "onTextChanged(s: $s, start: $start, before:$before, count: $count)")
    }

    override fun afterTextChanged(s: Editable?) {
    }

    interface MentioningCallback {
        fun onMentioningStart(mention: String, range: IntRange)
        fun onMentioningEnd()
    }

    companion object {
        const val MENTION_PATTERN = "\\B@([a-zA-ZÄäÖöÜüß0-9]*)"
    }
}
