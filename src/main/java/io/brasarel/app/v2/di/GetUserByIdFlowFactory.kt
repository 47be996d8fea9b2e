/*
 * Supplies Koin with GetUserByIdFlow instances over the UsersRepository resolved from the
 * requesting scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.UsersRepository
import io.brasarel.sdk.v2.domain.usecases.users.GetUserByIdFlow

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserByIdFlowFactory :
	Function2<Scope, ParametersHolder, GetUserByIdFlow> {
	/**
	 * Each call yields a new instance; this object keeps no state between calls.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	) =
		GetUserByIdFlow(scope.get<UsersRepository>())
}
