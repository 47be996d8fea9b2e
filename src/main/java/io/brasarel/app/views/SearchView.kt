/*
 * Wires a search field to its clear button: the button shows only while the field holds text, and
 * each edit passes the new text to the callback.
 */
package io.brasarel.app.views

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import io.brasarel.app.databinding.ViewSearchLineBinding

fun ViewSearchLineBinding.onTextChange(block: (String) -> Unit) {
    cancel.visibility = if (search.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    search.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            cancel.visibility = if (search.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            block(s?.toString() ?: "")
        }
    })
    cancel.setOnClickListener {
        // Clearing fires onTextChanged, so the callback receives an empty string and the button
        // hides.
        search.setText("")
    }
}
