/*
 * Supplies Koin with UsersViewModel instances that need no dependencies or parameters.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.users.UsersViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UsersViewModelFactory :
	Function2<Scope, ParametersHolder, UsersViewModel> {
	/**
	 * Returns a new instance on every call.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) =
		UsersViewModel()
}
