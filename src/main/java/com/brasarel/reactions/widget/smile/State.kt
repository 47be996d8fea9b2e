/*
 * The two resting layouts that a SmilesView toggles between on click.
 */
package com.brasarel.reactions.widget.smile

internal enum class State {
    Collapsed,
    Expanded,
}
