/*
 * Gets the system clipboard service from a Context, or from a View's context, and wraps it in a
 * ClipboardHelper.
 */
package io.kit.base.clipboard

import android.content.ClipboardManager
import android.content.Context
import android.view.View

fun View.clipboard(): ClipboardManager = context.clipboard()

fun View.cliphelper(): ClipboardHelper = ClipboardHelper(clipboard())

fun Context.clipboard(): ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

fun Context.cliphelper(): ClipboardHelper {
    return ClipboardHelper(clipboard())
}
