/*
 * Shared action that does nothing, for option rows that need a callback without behaviour.
 */
package io.brasarel.editor.ui.screens

internal object OptionRowNoOp : () -> Unit {

    override fun invoke() {}
}
