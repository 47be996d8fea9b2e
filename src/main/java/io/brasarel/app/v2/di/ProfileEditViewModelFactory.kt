/*
 * Supplies Koin with ProfileEditViewModel instances, which take no dependencies.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.profile.edit.ProfileEditViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileEditViewModelFactory :
	Function2<Scope, ParametersHolder, ProfileEditViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): ProfileEditViewModel {
		// Scope and parameters are unused, so every call returns a fresh view model.
		return ProfileEditViewModel()
	}
}
