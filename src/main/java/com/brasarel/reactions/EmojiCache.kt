/*
 * Keeps loaded emoji drawables in a process-wide map keyed by resource id, so repeated draws reuse
 * one Drawable per id.
 */
package com.brasarel.reactions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

internal object EmojiCache {

    private val dynamicImages = mutableMapOf<String, Any>()


    private val staticImages = mutableMapOf<Int, Drawable>()

    internal fun get(context: Context, @DrawableRes res: Int): Drawable {

        // A drawable is loaded and stored on its first request; a resource that cannot load throws
        // instead of returning null.
        return staticImages[res] ?: ContextCompat.getDrawable(context, res)
            ?.also { staticImages[res] = it }
            ?: throw RuntimeException("Could not create drawable with given @DrawableRes")
    }
}
