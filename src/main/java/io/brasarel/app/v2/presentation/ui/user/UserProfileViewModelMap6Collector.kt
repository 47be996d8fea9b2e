/*
 * Casts each upstream value to a Result of feed sections, maps its entries with mapEntriesIndexed
 * and UserProfileViewModelIndexedEntryMapper, and forwards the mapped Result.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.base.utils.mapEntriesIndexed
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import kotlinx.coroutines.flow.FlowCollector

class UserProfileViewModelMap6Collector<T>(
    private val collector: FlowCollector<Result<List<FeedSectionDto>>>
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		
		collector.emit(
			(value as Result<List<FeedSectionDto>>).mapEntriesIndexed(
				UserProfileViewModelIndexedEntryMapper
			)
		)
    }
}
