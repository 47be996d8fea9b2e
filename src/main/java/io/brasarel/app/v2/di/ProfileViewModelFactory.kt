/*
 * Supplies Koin with ProfileViewModel instances bound to the Android Application registered in
 * Koin.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.main.me.profile.ProfileViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory :
    Function2<Scope, ParametersHolder, ProfileViewModel> {
    /**
     * androidApplication() throws unless Koin was started with the Android context, so this relies
     * on that setup.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) =
        ProfileViewModel(scope.androidApplication())
}
