/*
 * Wraps an upstream flow so that every collection routes its values through
 * MissingFieldsCollector, emitting one (incomplete flag, hint text) pair per value.
 */
package io.brasarel.app.v2.presentation.ui.user

import android.app.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MissingFieldsFlow(
    private val flow: Flow<Any?>,
    private val application: Application,
    private val model: UserProfileViewModel
) : Flow<Pair<Boolean, String?>> {
	override suspend fun collect(collector: FlowCollector<Pair<Boolean, String?>>) {
		flow.collect(MissingFieldsCollector<Any?>(collector, application, model))
	}
}
