/*
 * Turns a selected channel id into a live, sectioned list of notes. setChannelId pushes the id
 * with a timestamp into one state flow, and notes follows the notes for the latest positive id,
 * wrapping each note as a section and inserting period separators between neighbours. channelId
 * exposes only distinct ids, and setNotesRead stores a read time for the id set last.
 */
package io.brasarel.app.v2.presentation.ui.main.notes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.brasarel.app.v2.presentation.ui.main.notes.adapter.NoteSection
import io.brasarel.app.v2.presentation.ui.main.notes.adapter.calculatePeriod
import io.brasarel.base.coroutines.insertSeparators
import io.brasarel.base.coroutines.mapElements
import io.brasarel.sdk.data.api.notes.NotesRemotes
import io.brasarel.sdk.data.db.notes.NotesLocal
import io.brasarel.sdk.domain.usecases.notes.GetNotesFlow
import io.brasarel.sdk.model.notes.Note
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotesViewModel(override val coroutineContext: CoroutineContext) : ViewModel(), CoroutineScope, KoinComponent {

    private val remote: NotesRemotes by inject()
    private val local: NotesLocal by inject()
    private val getNotes: GetNotesFlow by inject()

    /**
     * Pairing the id with a Date makes each set a new value, so setting the same id again still
     * emits; the initial -1 is filtered out by notes.
     */
    private val _channelId: MutableStateFlow<Pair<Long, Date>> = MutableStateFlow((-1L to Date()))
    /**
     * Repeated ids are dropped here, and with replay 0 a late collector sees only later changes.
     */
    val channelId: SharedFlow<Long> = _channelId.map { it.first }
        .distinctUntilChanged()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            replay = 0
        )


    /**
     * transformLatest cancels the previous id's collection on each new value, so setting 5 then 7
     * leaves only 7 flowing, and setting 5 again restarts it; replay 1 gives new collectors the
     * latest sections.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val notes: SharedFlow<List<NoteSection>> =
        _channelId.map { it.first }
            .filter { it > 0L }
            .transformLatest<Long, List<Note>> {
                // Null results from the use case are skipped, keeping the last list.
                emitAll(getNotes(it).filterNotNull())
            }
            .mapElements(::mapNote)
            .insertSeparators { prev, next ->
                calculatePeriod(prev?.date, next?.date)
            }
            .shareIn(
                scope = viewModelScope,
                replay = 1,
                started = SharingStarted.Eagerly
            )

    /**
     * Adding a Note subtype requires a branch here, since this when must be exhaustive.
     */
    private fun mapNote(note: Note): NoteSection =
        when (note) {
            is Note.Comment -> NoteSection.Comment(note)
            is Note.Text -> NoteSection.Default(note)
        }

    fun setChannelId(channelId: Long) {
        _channelId.value = channelId to Date()
    }

    fun setNotesRead() = viewModelScope.launch {
        // Before any setChannelId call this is the initial -1.
        local.saveReadTime(_channelId.value.first, Date())
    }


}
