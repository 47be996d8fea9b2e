/*
 * Turns comment data into display text. formatMessage parses a small HTML string so the author
 * name is bold. formatComment builds the same layout from spans: a bold author name with a
 * UserClickableSpan, the text, and a translucent label only for edited comments.
 * formatMessageWithEditedLabel passes a Comment's fields to it.
 */
package io.brasarel.app.v2.presentation.ui.comments

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import io.brasarel.app.R
import io.brasarel.sdk.data.entity.Comment

import java.util.Date

fun Comment.formatMessage(): CharSequence {
    val message = "<b>${author.name}</b> $content"
    return HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * For example, a resource color 0xFF202020 becomes 0x88202020, which keeps the RGB and sets the
 * alpha to 0x88.
 */
fun formatComment(
    context: Context,
    authorId: Long,
    authorName: String,
    text: String,
    updated: Date?
): SpannedString {
    // keep the color's RGB, force a fixed translucent alpha
    val labelColor = (ContextCompat.getColor(
            context, R.color.color_dark_10))
            .and(0x00ffffff).or(0x88000000.toInt())

    val builder = SpannableStringBuilder()
    val span = UserClickableSpan(authorId)
    val startAuthor = builder.length
    builder.append(authorName)
    // With INCLUSIVE_EXCLUSIVE, text appended at a span's end stays outside it. For a three-letter
    // name, both spans cover 0..3, so the space after the name is neither bold nor clickable.
    builder.setSpan(StyleSpan(Typeface.BOLD), startAuthor, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.setSpan(span, startAuthor, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.append(" ")

    builder.append(text)
    // Only whether an update date is present matters here; the date itself is never shown.
    if(updated != null) {
        val edited = context.getString(R.string.comment_edited_label)
        val start = builder.length
        builder.append(edited)
        builder.setSpan(ForegroundColorSpan(labelColor),
            start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return SpannedString(builder)
}

fun Comment.formatMessageWithEditedLabel(context: Context): SpannedString {
    return formatComment(context, author.id, author.name, content, contentUpdatedAt)
}
