/*
 * Declares MainTab as an empty internal class with no members, state or behaviour.
 */
package io.brasarel.app.v2.presentation.ui.main

internal class MainTab {
}
