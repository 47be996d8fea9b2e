package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.base.utils.mapEntriesIndexed
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

class FeedSectionsCollector(private val collector: FlowCollector<Result<List<FeedSectionDto>>>) : FlowCollector<Result<List<FeedSectionDto>>> {
    override suspend fun emit(value: Result<List<FeedSectionDto>>) {
        // Maps every section of a successful result together with its position
        return collector.emit(value.mapEntriesIndexed { _, section -> section })
    }
}
