/*
 * Turns a flow of stored channel DTO lists into a flow of Channel entity lists by mapping each
 * emitted list element by element with toEntity.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.dto.ChannelDTO
import io.brasarel.sdk.data.mapping.channels.toEntity
import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelListFlow(
    private val source: Flow<List<ChannelDTO>>
) : Flow<List<Channel>> {
    override suspend fun collect(collector: FlowCollector<List<Channel>>) {

        // Wraps the downstream collector, so the mapping runs in the collecting coroutine.
        val decorColl = object : FlowCollector<List<ChannelDTO>> {
            override suspend fun emit(value: List<ChannelDTO>) {
                // Order and size are kept, and an empty list is emitted as an empty list.
                collector.emit(value.map {
                    it.toEntity()
                })
            }

        }

        // Suspends until the source completes, and source errors reach the caller.
        return source.collect(decorColl)
    }
}
