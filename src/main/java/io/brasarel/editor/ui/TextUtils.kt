package io.brasarel.editor.ui

import androidx.core.text.HtmlCompat

/**
 * Drops tags and decodes entities, so "a &amp; <b>b</b>" becomes "a & b".
 */
fun String.eraseHtml(): String {
    return HtmlCompat.fromHtml(this, 1).toString()
}
