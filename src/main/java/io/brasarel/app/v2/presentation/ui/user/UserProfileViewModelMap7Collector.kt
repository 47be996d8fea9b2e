/*
 * Casts each upstream value to a Result of feed sections, maps its entries with a new
 * UserProfileViewModelEntryMapper built from the view model for each value, and forwards the
 * result.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.base.utils.mapEntries
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import kotlinx.coroutines.flow.FlowCollector

class UserProfileViewModelMap7Collector<T>(
    private val collector: FlowCollector<Result<List<FeedSectionDto>>>,
    private val model: UserProfileViewModel
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		
		collector.emit(
			(value as Result<List<FeedSectionDto>>)
				.mapEntries(UserProfileViewModelEntryMapper(model))
		)
	
    }
}
