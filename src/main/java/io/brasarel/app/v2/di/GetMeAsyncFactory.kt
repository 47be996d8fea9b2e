/*
 * Supplies Koin with GetMeAsync instances, each wired to the UserCache resolved from the
 * requesting scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.domain.usecases.user.GetMeAsync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMeAsyncFactory :
    Function2<Scope, ParametersHolder, GetMeAsync> {
    /**
     * Any parameters passed at injection time are ignored here.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) =
        GetMeAsync(scope.get<UserCache>())
}
