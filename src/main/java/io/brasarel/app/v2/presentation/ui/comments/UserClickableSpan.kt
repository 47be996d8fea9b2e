/*
 * Makes a span of text open the given user's profile through a deep link when tapped, with a black
 * link colour and no underline.
 */
package io.brasarel.app.v2.presentation.ui.comments

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.findNavController
import io.brasarel.navigation.Deeplinks

class UserClickableSpan(private val userId: Long) : ClickableSpan() {

    override fun onClick(widget: View) {
        // findNavController throws if the widget has no NavController.
        widget.findNavController().navigate(
            Deeplinks.Users.Profile(userId)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.linkColor = Color.BLACK
        ds.isUnderlineText = false
    }
}
