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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every use case here is a factory, so each get builds a new instance. None of them are cached,
 * and each is re-resolved with its dependencies.
 */
internal object DatabaseModuleModule : Lambda<Unit>(1), (Module) -> Unit {
    public override fun invoke(module: Module) {
        run {
            val firstArg: Function2<Scope, ParametersHolder, GetUserToken> = GetUserTokenFactory
            module.factory<GetUserToken>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, IsLoggedIn> = IsLoggedInFactory
            module.factory<IsLoggedIn>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, IsUserDemo> = IsUserDemoFactory
            module.factory<IsUserDemo>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, IsUserDemoLiveData> = IsUserDemoLiveDataFactory
            module.factory<IsUserDemoLiveData>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, IsUserRegistered> = IsUserRegisteredFactory
            module.factory<IsUserRegistered>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, IsUserRegisteredLiveData> = IsUserRegisteredLiveDataFactory
            module.factory<IsUserRegisteredLiveData>(null, firstArg)
        }
        run {
            // This factory resolves SettingsDB, which is defined in CoreModulesModule. Both
            // modules must be loaded into the same container before this is resolved.
            val firstArg: Function2<Scope, ParametersHolder, IsUserRegisteredFlow> = IsUserRegisteredFlowFactory
            module.factory<IsUserRegisteredFlow>(null, firstArg)
        }
    }
}
