/*
 * Gives composables named access to the editor's color resources through getters marked
 * @Composable, so each read resolves the color again against the current configuration and can
 * only happen inside composition.
 */
package io.brasarel.editor.ui

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

object Res {

    /**
     * Each property is a getter rather than a stored value, since colorResource needs the
     * composition's context and cannot run when the object is initialized.
     */
    object colors {
        val primary: Color
            @Composable
            get() = colorResource(R.color.editor_primary)

        val white: Color
            @Composable
            get() = colorResource(R.color.editor_white)
        val background_white: Color
            @Composable
            get() = colorResource(R.color.editor_background_white)

        val gray: Color
            @Composable
            get() = colorResource(R.color.editor_gray)

        val secondary: Color
            @Composable
            get() = colorResource(R.color.editor_secondary)

        val divider: Color
            @Composable
            get() = colorResource(R.color.editor_divider)
        
        val editor_background: Color
            @Composable
            get() = colorResource(R.color.editor_background)
        
        val menu_text: Color
            @Composable
            get() = colorResource(R.color.editor_menu_text)
        val menu_red: Color
            @Composable
            get() = colorResource(R.color.editor_menu_red)
        val editor_popup_background: Color
            @Composable
            get() = colorResource(R.color.editor_popup_background)

        /** Any color resource, resolved against the current configuration. */
        @Composable
        fun color(@ColorRes id: Int): Color = colorResource(id)

        /**
         * Does the same as color, calling colorResource with the given id; either name can be
         * used.
         */
        @Composable
        fun resolve(@ColorRes id: Int): Color = colorResource(id)
    }
}
