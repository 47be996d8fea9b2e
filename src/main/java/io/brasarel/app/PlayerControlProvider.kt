package io.brasarel.app

/**
 * Implemented by activities whose controls playbackControls() should find.
 */
interface PlayerControlProvider {
    val controls: PlayerControls
}
