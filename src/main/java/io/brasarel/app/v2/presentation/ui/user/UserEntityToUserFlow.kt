/*
 * Adapts a flow of UserEntity results into a flow of User results, delegating each emission to
 * UserEntityToUserCollector together with the view model that supplies identity data.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.app.v2.entities.User
import io.brasarel.sdk.v2.domain.DataResult
import io.brasarel.sdk.v2.domain.entities.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow<DataResult<User>>
 */
class UserEntityToUserFlow(
    private val upstream: Flow<DataResult<UserEntity>>,
    private val model: UserProfileViewModel,
) : Flow<DataResult<User>> {
    /**
     * Every collect call builds a fresh collector and runs one upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<DataResult<User>>) {
        upstream.collect(UserEntityToUserCollector(collector, model))
    }
}
