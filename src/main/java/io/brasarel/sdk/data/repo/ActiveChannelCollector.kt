package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.dto.ChannelDTO
import io.brasarel.sdk.data.mapping.channels.toEntity
import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each active-channel row on as a Channel; while no channel is active (null), nothing is
 * emitted.
 */
class ActiveChannelCollector(
    private val downstream: FlowCollector<Channel>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ChannelDTO) {
            downstream.emit(value.toEntity())
        }
    }
}
