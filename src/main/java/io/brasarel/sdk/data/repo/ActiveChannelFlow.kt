/*
 * Turns a flow of any element type into a flow of Channel values, collecting the source through an
 * ActiveChannelCollector.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveChannelFlow<T>(
    private val source: Flow<T>
) : Flow<Channel> {


    override suspend fun collect(collector: FlowCollector<Channel>) {
        // Each collect call collects the source again, because nothing is cached between
        // collectors.
        source.collect(ActiveChannelCollector(collector))
    }
}
