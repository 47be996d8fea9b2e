/*
 * Every collection re-collects the channel source through ChannelIdCollector, so one id, or null,
 * arrives for each emitted channel.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelIdFlow(private val source: Flow<Channel?>) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        return source.collect(ChannelIdCollector(collector))
    }
}
