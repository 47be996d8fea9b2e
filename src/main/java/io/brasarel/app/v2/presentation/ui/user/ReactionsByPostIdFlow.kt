/*
 * Wraps a flow of reaction lists so collectors receive maps keyed by post id, with the conversion
 * done in ReactionsByPostIdCollector.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReactionsByPostIdFlow(
    private val upstream: Flow<List<ReactionsTable>>,
) : Flow<Map<Long, ReactionsTable>> {
    override suspend fun collect(collector: FlowCollector<Map<Long, ReactionsTable>>) {
        // Each collect call starts its own collection of upstream.
        upstream.collect(ReactionsByPostIdCollector(collector))
    }
}
