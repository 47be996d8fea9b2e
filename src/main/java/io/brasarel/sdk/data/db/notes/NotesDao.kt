package io.brasarel.sdk.data.db.notes

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class NotesDao : BaseDao<NotesTable> {

    @Query(
        """
            select * from notes 
            where notes."channel_id" = :channelId
            order by notes.posted_at desc;"""
    )
    abstract fun source(channelId: Long): PagingSource<Int, NotesTable>

    @Query("delete from notes")
    abstract suspend fun clear()

    @Query(
        """
            select * from notes 
            where notes."channel_id" = :channelId
            order by notes.posted_at desc limit 10"""
    )
    abstract fun notesFlowByChannel(channelId: Long): Flow<List<NotesTable>>

    @Query(
        """
            select count(*) from notes 
            where notes."channel_id" = :channelId
            order by notes.posted_at desc"""
    )
    abstract suspend fun countByChannel(channelId: Long): Int

    @Query(
        """
        select count(*)
        from notes
        where
            notes.posted_at > (select read_time from notes_read_time where channel_id = :channelId)
            and notes.channel_id = :channelId"""
    )
    abstract fun unreadNotesCount(channelId: Long): Flow<Int>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun saveReadTime(readTime: NotesReadTimeTable)
}
