/*
 * Builds an IsUserRegisteredFlow from the SettingsDB resolved in the calling Koin scope. Any
 * parameters passed to the lookup are ignored.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegisteredFlow

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsUserRegisteredFlowFactory : Lambda<IsUserRegisteredFlow>(2), (Scope, ParametersHolder) -> IsUserRegisteredFlow
    {
            public override fun invoke(scope: Scope, parameters: ParametersHolder): IsUserRegisteredFlow
    {
        // The null qualifier and null parameters select the unqualified SettingsDB single, so
        // every flow built here shares that one instance.
        return IsUserRegisteredFlow(scope.get<SettingsDB>(SettingsDB::class, null, null))
    }
}
