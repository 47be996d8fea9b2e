/*
 * Supplies Koin with GetUserById instances that use the UsersRepository resolved from the
 * requesting scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.UsersRepository
import io.brasarel.sdk.v2.domain.usecases.users.GetUserById

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserByIdFactory :
	Function2<Scope, ParametersHolder, GetUserById> {
	/**
	 * Parameters go unused; only the repository is injected.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	) =
		GetUserById(scope.get<UsersRepository>())
}
