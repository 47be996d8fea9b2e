/*
 * Supplies Koin with UpdateUserProfile instances built on the UserRepository resolved from the
 * requesting scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.usecases.user.UpdateUserProfile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateUserProfileFactory :
	Function2<Scope, ParametersHolder, UpdateUserProfile> {
	/**
	 * Parameters are ignored; only the repository is resolved.
	 */
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	) = UpdateUserProfile(scope.get<UserRepository>())

}
