/*
 * No-argument callback whose invoke body is empty, so calling it has no effect.
 */
package io.brasarel.app.v2.presentation.ui.main

internal object ChannelChangedCallback : () -> Unit {
    override fun invoke() {
    }
}
