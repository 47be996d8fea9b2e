/*
 * Shows a popup of six reaction icons above an anchor view. Tapping an icon plays a
 * shrink-then-restore animation, then runs the caller's block with the matching Emoji as its
 * receiver and dismisses the popup. The extension form delegates here with the receiver view as
 * the anchor.
 */
package io.brasarel.app.v2.ui.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.PopupWindow

import com.brasarel.reactions.Emoji

import io.brasarel.app.R
import io.brasarel.app.utils.android.dpI

/** Extension form of [showReactionsPopup], anchored on this view. */
@JvmName("showReactionsPopupOn")
fun View.showReactionsPopup(block: Emoji.() -> Unit) = showReactionsPopup(this, block)

fun showReactionsPopup(v: View, block : Emoji.() -> Unit) {
    // Inflated with a null parent, because the PopupWindow becomes the view's container.
    val binding = LayoutInflater.from(v.context).inflate(R.layout.view_reactions_popup, null)
    val popupWindow = PopupWindow(binding, WRAP_CONTENT, WRAP_CONTENT).apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Being focusable and outside-touchable lets the popup take key input and be dismissed by
        // a tap outside it; the transparent background leaves only the icons visible.
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = R.style.ReactionsPopup
        // A drop-down sits below v. The offset -v.height lifts it to v's top, and (56).dpI lifts
        // it further above.
        showAsDropDown(v, 0, - v.height - (56).dpI)
    }

    // The tapped view scales to 0.8 over 150 ms, then back to 1 over another 150 ms. The block
    // therefore runs about 300 ms after the tap.
    val onClick = { view: View, emoji: Emoji ->
        val animator = view.animate()
        animator
            .scaleX(0.8f)
            .scaleY(0.8f)
            .setDuration(150)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(150)
                    .withEndAction {
                        // The block runs before dismiss, so it is called while the popup is still
                        // showing.
                        emoji.block()
                        popupWindow.dismiss()
                    }.start()

            }.start()
    }

    binding.findViewById<ImageView>(R.id.imLike).setOnClickListener { onClick(it, Emoji.LIKE) }
    binding.findViewById<ImageView>(R.id.imLove).setOnClickListener { onClick(it, Emoji.LOVE) }
    binding.findViewById<ImageView>(R.id.imHaha).setOnClickListener { onClick(it, Emoji.HAHA) }
    binding.findViewById<ImageView>(R.id.imWow).setOnClickListener { onClick(it, Emoji.WOW) }
    // The imSorry icon reports Emoji.SAD.
    binding.findViewById<ImageView>(R.id.imSorry).setOnClickListener { onClick(it, Emoji.SAD) }
    binding.findViewById<ImageView>(R.id.imAngry).setOnClickListener { onClick(it, Emoji.ANGRY) }

}
