package io.brasarel.sdk.data.db.notes

import androidx.paging.PagingSource
import io.brasarel.sdk.model.notes.Note
import kotlinx.coroutines.flow.Flow
import java.util.Date

class NotesLocal(private val notesDao: NotesDao) {

    suspend fun getCount(channelId: Long): Int = notesDao.countByChannel(channelId)

    fun getUnreadNotesCount(channelId: Long): Flow<Int> = notesDao.unreadNotesCount(channelId)

    suspend fun saveNotes(notes: List<Note>) {
        notesDao.insert(notes.map { it.toTable() })
    }

    suspend fun saveReadTime(channelId: Long, time: Date) {
        notesDao.saveReadTime(NotesReadTimeTable(channelId, time))
    }

    fun source(channelId: Long): PagingSource<Int, NotesTable> {
        return notesDao.source(channelId)
    }
}
