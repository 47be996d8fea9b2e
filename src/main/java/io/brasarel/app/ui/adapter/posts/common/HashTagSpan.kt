/*
 * A clickable text span that passes each tap to the given block and draws with the default
 * clickable style minus the underline.
 */
package io.brasarel.app.ui.adapter.posts.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class HashTagSpan(val block: (widget: View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        block(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
