/*
 * Holds the link and title that LinkViewActivity reads through navArgs, and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "link" and "title". Both from-methods require
 * each key to be present with a non-null value and throw IllegalArgumentException otherwise, so a
 * round trip through either container gives back an equal instance.
 */
package io.brasarel.app.ui.web

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LinkViewActivityArgs(
    val link: String,
    val title: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the strings that fromBundle and fromSavedStateHandle read.
        result.putString("link", this.link)
        result.putString("title", this.title)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("link", this.link)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkViewActivityArgs {
            // The class loader is set before any read, so values are unparcelled with this app's
            // classes.
            bundle.classLoader = LinkViewActivityArgs::class.java.classLoader
            val __link : String?
            if (bundle.containsKey("link")) {
                // A present key can still hold null, so the null check is separate from the
                // missing-key check.
                __link = bundle.getString("link")
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return LinkViewActivityArgs(__link, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LinkViewActivityArgs {
            val __link : String?
            if (savedStateHandle.contains("link")) {
                // The value read here is nullable; after the null check it smart-casts to String
                // for the constructor.
                __link = savedStateHandle["link"]
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return LinkViewActivityArgs(__link, __title)
        }
    }
}
