/*
 * Adds factory bindings for the user-state use cases to a Koin module: user token, logged-in
 * state, demo status and registration status, some in plain, LiveData or Flow form. Each lookup
 * builds a fresh instance through its matching factory object, so the container never shares or
 * holds any of these.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.usecases.user.GetUserToken
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemo
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegistered
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegisteredFlow
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegisteredLiveData

import kotlin.jvm.internal.Lambda

import org.koin.core.module.Module

internal object DatabaseModuleModule : Lambda<Unit>(1), (Module) -> Unit {
    public override fun invoke(module: Module) {
        module.factory<GetUserToken>(null, GetUserTokenFactory)
        module.factory<IsLoggedIn>(null, IsLoggedInFactory)
        module.factory<IsUserDemo>(null, IsUserDemoFactory)
        module.factory<IsUserDemoLiveData>(null, IsUserDemoLiveDataFactory)
        module.factory<IsUserRegistered>(null, IsUserRegisteredFactory)
        module.factory<IsUserRegisteredLiveData>(null, IsUserRegisteredLiveDataFactory)
        // Resolving this binding needs the SettingsDB single from CoreModulesModule, so that
        // module must be loaded in the same Koin application.
        module.factory<IsUserRegisteredFlow>(null, IsUserRegisteredFlowFactory)
    }
}
