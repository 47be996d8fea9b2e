/*
 * Builds the navigation action for a new post. It points to the nav_post_editor destination and
 * passes mode, args and the publish flag as a fragment-args bundle.
 */
package io.brasarel.editor.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brasarel.editor.api.EditorDirections
import io.brasarel.editor.ui.parsing.ParsingContentFragmentArgs

class EditorDirectionsImpl : EditorDirections {
    override fun newPost(
        mode: EditorDirections.Mode,
        args: EditorDirections.Args,
        publish: Boolean
    ): NavDirections {
        // The args are turned into a Bundle so the editor fragment can read them back through
        // ParsingContentFragmentArgs.
        val fragmentArgs = ParsingContentFragmentArgs(mode, args, publish)
        return NavDirection(
            R.id.nav_post_editor,
            fragmentArgs.toBundle()
        )
    }

    /**
     * A plain NavDirections that pairs an action id with its arguments.
     */
    data class NavDirection(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections
}
