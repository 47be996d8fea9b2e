/*
 * Serves paged notes for the currently selected channel, with period separators between sections.
 * A private state flow holds the channel id with a timestamp, and the database's active channel
 * feeds it through setChannelId. Each new positive id builds a Pager, and the previous one is
 * cancelled. That pager reads local rows, lets NotesMediator load from remote, then turns rows
 * into sections. setNotesRead stamps the read time for the current id.
 */
package io.brasarel.app.new_design.notifications

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import io.brasarel.app.v2.presentation.ui.main.notes.NotesMediator
import io.brasarel.app.v2.presentation.ui.main.notes.adapter.NoteSection
import io.brasarel.app.v2.presentation.ui.main.notes.adapter.calculatePeriod
import io.brasarel.base.arch.BaseAndroidViewModel
import io.brasarel.sdk.data.api.notes.NotesRemotes
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.notes.NotesLocal
import io.brasarel.sdk.data.db.notes.toEntity
import io.brasarel.sdk.model.notes.Note
import java.util.Date
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationsViewModel(val app: Application) : BaseAndroidViewModel<NotificationsEvents>(app),
    KoinComponent {
    private val remote by inject<NotesRemotes>()

    private val local by inject<NotesLocal>()

    private val db by inject<AppDatabase>()

    /**
     * Pairing the id with a Date makes each assignment a new value, so the StateFlow emits even
     * when the same id is set again; the initial -1 is filtered out by notes.
     */
    private val _channelId = MutableStateFlow<Pair<Long, Date>>(-1L to Date())

    val channelId = _channelId
        .map { it.first }
        // we should notify only on change
        .distinctUntilChanged()

    /**
     * Every pair that arrives with a positive id builds a fresh Pager; transformLatest cancels the
     * previous pager's flow, and cachedIn shares the result within viewModelScope.
     */
    @OptIn(ExperimentalPagingApi::class, ExperimentalCoroutinesApi::class)
    val notes = _channelId
        .map { it.first }
        // we should ignore all notes when id is -1
        .filter { it > 0L }
        .transformLatest {
            // emitAll keeps collecting this pager until the next id cancels it.
            emitAll(buildPager(it))
        }
        .cachedIn(viewModelScope)

    init {
        // Null channels are skipped, and only a changed id reaches setChannelId.
        db.channelDao()
            .observeActiveChannel()
            .map { it?.channel?.id }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { setChannelId(it) }
            .launchIn(viewModelScope)

        // Re-stamps the pair with a new Date whenever the id changes; the id is unchanged, so
        // distinctUntilChanged stops this from looping.
        channelId.onEach { _channelId.value = it to Date() }.launchIn(viewModelScope)
    }

    /**
     * Pages of 75 come from local.source, while NotesMediator fills local storage from remote for
     * the same channel.
     */
    @OptIn(ExperimentalPagingApi::class)
    private fun buildPager(channel: Long) = Pager(
        config = PagingConfig(
            pageSize = 75,
        ),
        remoteMediator = NotesMediator(
            channelId = channel,
            local = local,
            remote = remote
        ),
        pagingSourceFactory = {
            local.source(channel)
        }
    )
        .flow
        .map { data -> data.map { it.toEntity() } }
        .map { it.mapItems() }
        .map { it.insertSeparators() }

    fun setChannelId(channelId: Long) {
        _channelId.value = channelId to Date()
    }

    fun setNotesRead() = viewModelScope.launch {
        // The id is read after the delay, so it is whichever channel is current then.
        delay(1000)
        // Update the read time stamp
        local.saveReadTime(channelId = _channelId.value.first, Date())
    }

    private companion object {
        fun PagingData<Note>.mapItems() = map { note ->
            when (note) {
                is Note.Text -> NoteSection.Default(note)
                is Note.Comment -> NoteSection.Comment(note)
            }
        }

        fun PagingData<NoteSection>.insertSeparators() =
            insertSeparators { before: NoteSection?, after: NoteSection? ->
                when {
                    // At the list's start or end one side is null, and calculatePeriod gets a null
                    // date for it.
                    before == null && after == null -> null
                    else -> calculatePeriod(before?.date, after?.date)
                }
            }
    }
}
