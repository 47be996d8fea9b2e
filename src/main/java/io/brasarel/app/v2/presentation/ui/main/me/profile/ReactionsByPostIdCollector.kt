/*
 * Turns each reactions list into a map keyed by post id.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.FlowCollector

class ReactionsByPostIdCollector(private val collector: FlowCollector<Map<Long, ReactionsTable>>) : FlowCollector<List<ReactionsTable>> {
    override suspend fun emit(value: List<ReactionsTable>) {
        // Rows sharing a postId keep only the last one.
        return collector.emit(value.associateBy { it.postId })
    }
}
