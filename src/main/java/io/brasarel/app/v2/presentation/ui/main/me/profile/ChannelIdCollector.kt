/*
 * Passes each emitted channel downstream as its id; a null channel becomes a null id.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.FlowCollector

class ChannelIdCollector(private val collector: FlowCollector<Long?>) : FlowCollector<Channel?> {
    override suspend fun emit(value: Channel?) {
        return collector.emit(value?.id)
    }
}
