/*
 * Keeps the loaded media and the current selection in two state flows and exposes them read-only.
 * Creating the view model starts a load through the injected GetMedia. A successful load replaces
 * the media list and clears the selection.
 */
package io.brasarel.picker.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.brasarel.picker.domain.GetMedia
import io.brasarel.picker.domain.Media
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FilePickerViewModel : ViewModel(), KoinComponent {

    private val getMedia: GetMedia by inject()

    private val _media: MutableStateFlow<List<Media>> = MutableStateFlow(emptyList())
    private val _selected: MutableStateFlow<List<Media>> = MutableStateFlow(emptyList())

    val media: StateFlow<List<Media>> = _media.asStateFlow()
    val selected: StateFlow<List<Media>> = _selected.asStateFlow()

    init {
        loadMedia()
    }

    /**
     * Returns the launched Job so callers can wait for a reload. On SecurityException both flows
     * keep their previous values.
     */
    fun loadMedia(): Job = viewModelScope.launch {
        try {
            _media.emit(getMedia())
            _selected.value = emptyList()
        } catch (e: SecurityException) {
            // Storage permission not granted yet; a later load can query again.
        }
    }

    /**
     * Toggles membership by equality. With [a] selected, select(a) gives [] and select(b) gives
     * [a, b].
     */
    fun select(item: Media) {
        if (_selected.value.contains(item)) {
            _selected.value -= item
        } else {
            _selected.value += item
        }
    }
}
