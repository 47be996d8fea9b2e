/*
 * Carries the parsing screen's three arguments through a Bundle: toBundle writes mode and args as
 * Parcelables and publish as a boolean under fixed keys, and fromBundle reads them back under the
 * same keys, so both sides must keep the same key names.
 */
package io.brasarel.editor.ui.parsing

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import io.brasarel.editor.api.EditorDirections

/**
 * Arguments of the parsing screen: where the post goes, what it starts from, and whether it is
 * published at once.
 */
data class ParsingContentFragmentArgs(
    val mode: EditorDirections.Mode,
    val args: EditorDirections.Args,
    val publish: Boolean
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("mode", mode)
        putParcelable("args", args)
        putBoolean("publish", publish)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParsingContentFragmentArgs {
            // The class loader is set before reading so that this module's Parcelable types can be
            // resolved when they are unparcelled.
            bundle.classLoader = ParsingContentFragmentArgs::class.java.classLoader
            val mode = BundleCompat.getParcelable(bundle, "mode", EditorDirections.Mode::class.java)
                ?: throw IllegalArgumentException("Required argument \"mode\" is missing")
            val args = BundleCompat.getParcelable(bundle, "args", EditorDirections.Args::class.java)
                ?: throw IllegalArgumentException("Required argument \"args\" is missing")
            // getBoolean returns false for a missing key, so presence is checked first to tell an
            // absent flag apart from false.
            if (!bundle.containsKey("publish")) {
                throw IllegalArgumentException("Required argument \"publish\" is missing")
            }
            return ParsingContentFragmentArgs(mode, args, bundle.getBoolean("publish"))
        }
    }
}
