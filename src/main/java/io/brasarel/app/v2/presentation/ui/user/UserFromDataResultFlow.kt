/*
 * Turns a flow of DataResult-wrapped users into a flow of nullable users by collecting upstream
 * through UserFromDataResultCollector.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.app.v2.entities.User
import io.brasarel.sdk.v2.domain.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFromDataResultFlow(
    private val upstream: Flow<DataResult<User>>,
) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        upstream.collect(UserFromDataResultCollector(collector))
    }
}
