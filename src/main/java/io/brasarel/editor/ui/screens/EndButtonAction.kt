/*
 * Runs the end button's action; a null triple or null action does nothing.
 */
package io.brasarel.editor.ui.screens

internal class EndButtonAction(
    private val endButton: Triple<String, Boolean, (() -> Unit)?>?
) : () -> Unit {

    override fun invoke() {
        endButton?.third?.invoke()
    }
}
