package io.brasarel.app.v2.presentation.ui.main.notes.adapter

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.StyleSpan
import android.text.style.URLSpan
import io.brasarel.navigation.Deeplinks

/**
 * Appends the user name in bold, linked to the user's profile.
 */
internal fun SpannableStringBuilder.userSpan(userName: String, userId: Long): SpannableStringBuilder {
    // An empty URL is used when the profile deeplink has no URI.
    val urlSpan = object : URLSpan(Deeplinks.Users.Profile(userId).uri?.toString() ?: "") {
        // Keeps the surrounding text appearance instead of the default link styling
        override fun updateDrawState(ds: TextPaint) {}
    }
    // Arguments are evaluated left to right, so the bold span starts at the length before the
    // append. For example, appending "Ann" to "" gives both spans the range 0..3.
    val start: Int = this.length
    this.setSpan(
        StyleSpan(Typeface.BOLD),
        this.length,
        this.append(userName).length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    this.setSpan(urlSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
