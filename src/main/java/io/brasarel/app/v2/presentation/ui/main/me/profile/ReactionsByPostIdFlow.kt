/*
 * Presents a reactions-list flow as a flow of post-id maps, re-collecting the source on every
 * collection and converting each list.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReactionsByPostIdFlow(private val source: Flow<List<ReactionsTable>>) : Flow<Map<Long, ReactionsTable>> {
    override suspend fun collect(collector: FlowCollector<Map<Long, ReactionsTable>>) {
        return source.collect(ReactionsByPostIdCollector(collector))
    }
}
