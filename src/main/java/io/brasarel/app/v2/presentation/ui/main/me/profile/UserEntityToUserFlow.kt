/*
 * Turns a nullable user-entity flow into a nullable user flow; each collection re-collects the
 * source, converting every value through UserEntityToUserCollector.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.app.v2.entities.User
import io.brasarel.sdk.v2.domain.entities.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserEntityToUserFlow(private val source: Flow<UserEntity?>) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        return source.collect(UserEntityToUserCollector(collector))
    }
}
