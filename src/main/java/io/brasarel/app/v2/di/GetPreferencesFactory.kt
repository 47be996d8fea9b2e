/*
 * Builds GetPreferences from Koin's Android application context, the Configuration and the
 * GetUserChannelsFlow use case, each resolved from the calling scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.settings.GetPreferences
import io.brasarel.config.Configuration
import io.brasarel.sdk.domain.usecases.channel.GetUserChannelsFlow

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory definition for the GetPreferences use case.
 */
internal object GetPreferencesFactory : Function2<Scope, ParametersHolder, GetPreferences> {
    /**
     * params is ignored, and androidContext() throws if the Koin container was started without an
     * Android context.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): GetPreferences = GetPreferences(
        scope.androidContext(),
        scope.get<Configuration>(),
        scope.get<GetUserChannelsFlow>(),
    )
}
