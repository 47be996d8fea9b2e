/*
 * Unwraps each DataResult and forwards only its User data downstream.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.app.v2.entities.User
import io.brasarel.sdk.v2.domain.DataResult
import kotlinx.coroutines.flow.FlowCollector

class UserFromDataResultCollector(
    private val downstream: FlowCollector<User?>,
) : FlowCollector<DataResult<User>> {
    override suspend fun emit(value: DataResult<User>) {
        // The Local or Remote distinction is dropped, and null data is emitted as null.
        downstream.emit(value.data)
    }
}
