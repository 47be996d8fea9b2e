/*
 * Publishes stored channels as a domain list flow in which the active channel is flagged. It
 * combines the channel flow with the active-channel-id flow and emits again whenever either one
 * changes.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.base.coroutines.mapElements
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.mapping.channels.toEntity
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.repo.ChannelsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

class ChannelRepositoryIml(private val db: AppDatabase) : ChannelsRepository {
    override fun getChannelsFlow(): Flow<List<Channel>> {
        val channelsFlow = db.channelDao().getChannelsFlow().mapElements { it.toEntity() }
        val filtered = channelsFlow.filter { it.isNotEmpty() }

        // Combine emits only after both flows have a value. Null ids are dropped, so nothing is
        // emitted until an active id exists. Empty lists are filtered out, so the last non-empty
        // list is kept. For example, id 7 with channels 5 and 7 gives active false, then true.
        return db.channelDao().getActiveChannelIdFlow()
            .filterNotNull()
            .combine(filtered) { activeId, channels ->
                channels.map { channel -> channel.copy(active = channel.id == activeId) }
            }
    }
}
