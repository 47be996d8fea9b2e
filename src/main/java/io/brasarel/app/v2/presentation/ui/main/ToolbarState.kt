/*
 * Holds the main toolbar's channel id, logo, title, subtitle, single-channel flag and mode as
 * Compose state, so readers recompose on reassignment, alongside a separate menu state object.
 */
package io.brasarel.app.v2.presentation.ui.main

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

import io.brasarel.app.new_design.main.demo.models.MainToolbarMenuState

class ToolbarState {
    val channelId = mutableLongStateOf(0L)
    val logo = mutableStateOf("")
    val title = mutableStateOf("")
    val subtitle = mutableStateOf("")
    val singleChannel = mutableStateOf(false)
    val menu = MainToolbarMenuState()
    val mode = mutableStateOf(Mode.Default)

    /** Pinned while the active channel has a pinned story. */
    enum class Mode { Pinned, Default }
}
