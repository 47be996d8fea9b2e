/*
 * Wraps an upstream flow so that each collection sends every value through
 * UserProfileViewModelMap6Collector, emitting the index-mapped Result of feed sections.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.db.dto.FeedSectionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserProfileViewModelMap6Flow(
    private val flow: Flow<Any?>
) : Flow<Result<List<FeedSectionDto>>> {
	override suspend fun collect(collector: FlowCollector<Result<List<FeedSectionDto>>>) {
		flow.collect(UserProfileViewModelMap6Collector<Any?>(collector))
	}
}
