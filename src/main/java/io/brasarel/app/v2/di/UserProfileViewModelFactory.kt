/*
 * Supplies Koin with UserProfileViewModel instances for a caller-given user id and the Android
 * Application.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.user.UserProfileViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileViewModelFactory :
	Function2<Scope, ParametersHolder, UserProfileViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): UserProfileViewModel {
		// The first injection parameter must be the Long id; for example, parametersOf(42L) yields
		// uid 42.
		val uid = parameters.elementAt<Long>(0, Long::class)
		return UserProfileViewModel(
			uid,
			scope.androidApplication(),
		)
	}
}
