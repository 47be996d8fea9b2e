/*
 * Supplies Koin with GetMeFlow instances backed by the UserRepository resolved from the requesting
 * scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.usecases.user.GetMeFlow

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 /**
  * Shaped as Koin's definition function of scope and parameters, so it can be passed as a
  * definition.
  */
 internal object GetMeFlowFactory :
    Function2<Scope, ParametersHolder, GetMeFlow> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) =
        GetMeFlow(scope.get<UserRepository>())
}
