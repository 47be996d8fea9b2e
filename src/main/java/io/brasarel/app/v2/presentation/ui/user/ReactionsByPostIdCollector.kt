/*
 * Re-keys each emitted list of reactions by post id before passing it downstream.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.FlowCollector

class ReactionsByPostIdCollector(
    private val downstream: FlowCollector<Map<Long, ReactionsTable>>,
) : FlowCollector<List<ReactionsTable>> {
    override suspend fun emit(value: List<ReactionsTable>) {
        // If two reactions share a postId, the later one in the list wins; an empty list emits an
        // empty map.
        downstream.emit(value.associateBy { r ->
            r.postId
        })
    }

}
