package io.brasarel.chat_ui.reatures.mention

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder

import io.brasarel.chat_ui.reatures.mention.edit.MentionSpan
import io.brasarel.chat_ui.reatures.mention.suggestions.MentionSuggestion

import kotlin.ranges.IntRange

fun Editable.insertMention(suggestion: MentionSuggestion, range: IntRange) {
    insertMention(suggestion.id, suggestion.title, range)
}

fun Editable.insertMention(id: Long, title: String, range: IntRange, endWith: String = " ") {
    val full = "@$title"
    replace(range.first, range.last + 1, full + endWith)
    setSpan(MentionSpan(id, title), range.first, range.first + full.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

// Matches the anchor produced by toHtmlEncoded: group 1 is the user id, group 2 the title
private val MENTION_HTML_PATTERN: Regex by lazy { Regex("<a href=\"user://(\\d+)\">@(.*?)</a>") }

/**
 * Each pass replaces the first anchor still present, so the loop ends once none are left; the
 * empty endWith adds no space.
 */
fun String.messageHtmlToSpanned(): CharSequence {
    val spannable = SpannableStringBuilder(this)
    var found = true
    while (found) {
        val m = MENTION_HTML_PATTERN.find(spannable)
        found = m != null
        if (m != null) spannable.insertMention(m.groupValues[1].toLong(), m.groupValues[2], m.range, "")
    }

    return spannable
}

/**
 * getSpanEnd is exclusive, so replace(first, last) covers exactly the span's text; positions are
 * read at each step, after earlier replacements have moved them. The result is a plain String.
 */
fun Editable.toHtmlEncoded(): CharSequence {
    val spannable = SpannableStringBuilder(this)
    val mentions = spannable.getSpans(0, spannable.length, MentionSpan::class.java)
    mentions.forEach {
        val r = IntRange(spannable.getSpanStart(it), spannable.getSpanEnd(it))
        spannable.removeSpan(it)
        spannable.replace(r.first, r.last, "<a href=\"user://${it.id}\">@${it.title}</a>")
    }
    return spannable.toString()
}
