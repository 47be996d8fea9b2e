/*
 * Hides and shows the soft keyboard, reads a window's soft input mode, and shows snackbars and
 * toasts, taking services and views from the receiver Activity, Fragment or Window.
 */
package io.kit.base.extentions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

fun Window.getSoftInputMode(): Int {
    return attributes.softInputMode
}

fun Activity.hideKeyboard(v: View? = null){
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Falls back to the focused view, then to the window's decor view, so a window token is always passed.
    imm.hideSoftInputFromWindow((v ?: currentFocus ?: window.decorView).windowToken,0)
}

fun Activity.showKeyboard(v: View?) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no view given and nothing focused, a new unattached View is passed instead.
    imm.showSoftInput((v ?: currentFocus ?: View(this)), InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.snack(message: String, duration: Int = Snackbar.LENGTH_SHORT){
    // Does nothing when the fragment has no view, such as before its view is created or after it
    // is destroyed.
    view?.let {
        Snackbar.make(it, message, duration).show()
    }
}

fun Activity.toast(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT){
    Toast.makeText(this, message, duration).show()
}
