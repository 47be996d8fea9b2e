/*
 * Wraps a flow of section-list results so every emission passes through FeedSectionsCollector; the
 * result type is unchanged, and each collection restarts the source.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.data.db.dto.FeedSectionDto
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedSectionsFlow(private val source: Flow<Result<List<FeedSectionDto>>>) : Flow<Result<List<FeedSectionDto>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<FeedSectionDto>>>) {
        return source.collect(FeedSectionsCollector(collector))
    }
}
