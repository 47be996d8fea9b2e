/*
 * Delegated property that binds a CharSequence to a TextView: reads return the view's text, and
 * writes parse the value as compact HTML, with null becoming empty.
 */
package io.brasarel.app.utils

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import kotlin.reflect.KProperty

class TextPropery(private val field: TextView, private val hideIfEmpty: Boolean = false) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = field.text
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence?) {
        field.text = HtmlCompat.fromHtml((value?.toString() ?: ""), HtmlCompat.FROM_HTML_MODE_COMPACT)
        // The view stays visible unless hideIfEmpty is set and the value is null or blank.
        field.isVisible = value.isNullOrBlank() == false || hideIfEmpty == false
    }
}
