package io.brasarel.app.utils.android

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

val Activity.inputManager get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/**
 * A freshly created View is never attached, so its windowToken is null. The default is therefore
 * the focused view, or the decor view, of this window.
 */
fun Activity.hideKeyboard(view: View = currentFocus ?: window.decorView) {
    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
}
