/*
 * Adds clipboard, string formatting and dp-to-pixel helpers on Context and ClipboardManager.
 */
package io.kit.base.extentions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.TypedValue

import androidx.annotation.StringRes

fun Context.clipboardManager()= getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

/**
 * applyDimension scales by display density, then toInt truncates: 10dp at density 2.625 gives
 * 26.25, which becomes 26.
 */
fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,resources.displayMetrics).toInt()

fun Context.formatString(@StringRes res: Int,vararg arg: Any?): String = String.format(getString(res),*arg)

fun ClipboardManager.lastClipboardText(): String? {
    primaryClip?.let {
        if(it.itemCount > 0) return it.getItemAt(0).text?.toString()
    }
    return null
}

fun Context.primaryClip(default: String = ""): String {
    // Returns default when there is no clip or the first item has no text.
    return clipboardManager().primaryClip?.getItemAt(0)?.text?.toString() ?: default
}

fun Context.toClipBoard(text: String){
    clipboardManager().setPrimaryClip(ClipData.newPlainText("",text))
}
