/*
 * Supplies Koin with GetMeBlocking instances built on the UserCache resolved from the requesting
 * scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMeBlockingFactory :
    Function2<Scope, ParametersHolder, GetMeBlocking> {
    /**
     * Fails when no UserCache definition is reachable from the scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) =
        GetMeBlocking(scope.get<UserCache>())
}
