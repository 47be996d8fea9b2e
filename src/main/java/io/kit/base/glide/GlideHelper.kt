/*
 * Loads images with Coil and builds initials from names for avatars and placeholder URLs.
 * loadCircleAvatar draws the initials into a bitmap and uses it as both placeholder and error
 * image under a circle crop. initials and textImage share one rule for users, which strips
 * disallowed characters, uppercases and keeps up to two first letters. For other names they take
 * the first letter of up to two space-separated words as they are. loadBitmapAsync suspends until
 * one request finishes.
 */
package io.kit.base.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import io.brasarel.base.utils.image.userPlaceholder
import java.util.Locale

fun ImageView.loadCircleAvatar(name: String, url: String?, isUser: Boolean = true) {
    val loader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply {
            // Before layout the view size is 0, so a 256 by 256 placeholder is drawn.
            val w = if (width > 0) width else 256
            val h = if (height > 0) height else 256

            val bitmap = userPlaceholder(w, h, name.initials(isUser))
            val drawable = BitmapDrawable(resources, bitmap)

            placeholder(drawable)
            error(drawable)
            transformations(CircleCropTransformation())
        }
        .build()

    loader.enqueue(request)
}

fun String.initials(isUser: Boolean) = if (isUser) {
    userAcronym(this)
} else {
    // Empty pieces from repeated spaces have no first character and are dropped, e.g. "Ada
    // Lovelace King" gives "AL".
    this.split(" ")
        .asSequence()
        .mapNotNull { it.firstOrNull() }
        .joinToString(separator = "", limit = 2, truncated = "")
}

fun String.textImage(isUser: Boolean = false): String {
    // Users get the bare acronym, not a URL.
    if (isUser) {
        return userAcronym(this)
    }

    val acronym = this.split(" ")
        .asSequence()
        .mapNotNull { it.firstOrNull() }
        .joinToString(separator = "", limit = 2, truncated = "")

    return TextImage.makeUrl(acronym)
}

/**
 * For example "mary-ann smith" becomes "maryann smith", then "MARYANN SMITH", giving "MS".
 */
private fun userAcronym(name: String) = name
    .replace(Regex("[^a-zA-Z0-9äÄöÖüÜßẞ ]"), "")
    .uppercase(Locale.getDefault()).split(" ")
    .mapNotNull { it.firstOrNull() }
    .joinToString(separator = "", limit = 2, truncated = "")


suspend fun Context.loadBitmapAsync(url: String): Bitmap? {
    val request = ImageRequest.Builder(this)
        .data(url)
        .build()

    val result = Coil.imageLoader(this).execute(request)
    // Null when the request yields no drawable.
    return result.drawable?.toBitmap()
}
