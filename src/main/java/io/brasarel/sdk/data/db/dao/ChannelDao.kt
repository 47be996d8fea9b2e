/*
 * Room access to channels, their tabs and the active_channel table, whose row with id 0 holds the
 * selected channel id. Channels are saved with REPLACE, alone or together with their tabs in one
 * transaction, and read once or as Flows ordered newest first. The active channel is found through
 * a subquery on row 0, so it reads as null when that row is absent or names no stored channel.
 * clear removes the selection and the tabs, but channel_table rows are kept.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.dto.ChannelDTO
import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTabsEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ChannelDao {

    @Query("SELECT * FROM channel_table ORDER BY createdAt DESC")
    abstract fun getChannelsFlow(): Flow<List<ChannelDTO>>

    @Transaction
    @Query("SELECT * FROM channel_table ORDER BY createdAt DESC")
    abstract fun observeChannels(): Flow<List<ChannelDTO>>

    /**
     * Emits null when no channel is selected or the selected id matches no row in channel_table.
     */
    @Transaction
    @Query(
        "SELECT * FROM channel_table WHERE channel_id = " +
            "(SELECT active_channel_id FROM active_channel WHERE id = 0)",
    )
    abstract fun observeActiveChannel(): Flow<ChannelDTO?>

    @Query(
        "SELECT * FROM channel_table WHERE channel_id = " +
            "(SELECT active_channel_id FROM active_channel WHERE id = 0)",
    )
    abstract suspend fun getActiveChannel(): ChannelDTO?

    @Query("SELECT * FROM channel_table WHERE channel_id = :channelId")
    abstract suspend fun getChannel(channelId: Long): ChannelTable?

    @Transaction
    @Query("SELECT * FROM channel_table")
    abstract suspend fun getChannels(): List<ChannelDTO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveChannel(data: ChannelTable)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveChannels(data: List<ChannelTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun __insertChannels(channels: List<ChannelTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun __insertChannelsTabs(tabs: List<ChannelTabsEntity>)

    /**
     * Both inserts run in one transaction, so if the tab insert fails the channel insert is rolled
     * back too.
     */
    @Transaction
    open suspend fun saveChannelsWithTabs(
        channels: List<ChannelTable>,
        tabs: List<ChannelTabsEntity>,
    ) {
        __insertChannels(channels)
        __insertChannelsTabs(tabs)
    }

    @Query("Delete From active_channel")
    abstract suspend fun __clearChannels()

    @Query("Delete From channel_tabs")
    abstract suspend fun __clearChannelsTabs()

    @Transaction
    open suspend fun clear() {
        // Deletes the active_channel selection, not rows of channel_table.
        __clearChannels()
        __clearChannelsTabs()
    }

    /**
     * Null until setActiveChannelId has been called.
     */
    @Query("SELECT active_channel_id FROM active_channel WHERE id = 0")
    abstract suspend fun getActiveChannelId(): Long?

    @Query("SELECT active_channel_id FROM active_channel WHERE id = 0")
    abstract fun getActiveChannelIdFlow(): Flow<Long?>

    /**
     * Writes row id 0 each time, so repeated calls overwrite the same row instead of adding rows.
     */
    @Query("INSERT OR REPLACE INTO active_channel (id, active_channel_id) VALUES (0, :channelId)")
    abstract suspend fun setActiveChannelId(channelId: Long)

    /**
     * No row changes when channelId matches no channel.
     */
    @Query("UPDATE channel_table SET notification_enabled = :enabled " +
            "WHERE channel_id = :channelId")
    abstract suspend fun updateNotificationPreference(channelId: Long, enabled: Boolean)
}
