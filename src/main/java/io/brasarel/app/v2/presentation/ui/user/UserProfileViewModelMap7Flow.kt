/*
 * Wraps an upstream flow so that each collection sends every value through
 * UserProfileViewModelMap7Collector, using the given view model for the entry mapping.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.db.dto.FeedSectionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserProfileViewModelMap7Flow(
    private val flow: Flow<Any?>,
    private val model: UserProfileViewModel
) : Flow<Result<List<FeedSectionDto>>> {
	override suspend fun collect(collector: FlowCollector<Result<List<FeedSectionDto>>>) {
		flow.collect(UserProfileViewModelMap7Collector<Any?>(collector, model))
	}
}
