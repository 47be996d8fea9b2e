/*
 * Toast helpers for fragments that show a short toast from a plain string or a string resource id.
 */
package io.kit.base.extentions

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Calls requireContext(), so it throws if the fragment is not attached to a context.
 */
fun Fragment.toast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(message: Int) {
    Toast.makeText(requireContext(), getString(message), Toast.LENGTH_SHORT).show()
}
