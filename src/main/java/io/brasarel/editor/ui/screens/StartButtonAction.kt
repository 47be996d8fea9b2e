/*
 * Runs the start button's third element, its action; a null at either level skips it.
 */
package io.brasarel.editor.ui.screens

internal class StartButtonAction(
    private val startButton: Triple<String, Boolean, (() -> Unit)?>?
) : () -> Unit {

    override fun invoke() {
        startButton?.third?.invoke()
    }
}
