/*
 * Assembles the current-user use case from three stores resolved from the Koin scope: AppDatabase,
 * UserCache and SettingsDB. Any injection parameters are ignored.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.usecases.GetCurrentUserImpl
import io.brasarel.sdk.domain.usecases.GetCurrentUser
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.data.db.cache.UserCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetCurrentUserFactory : (Scope, ParametersHolder) -> GetCurrentUser {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCurrentUser {
        // The arguments are passed in the order the implementation's constructor declares. Each
        // one needs its own definition in the scope, otherwise resolution fails.
        return GetCurrentUserImpl(
            scope.get<AppDatabase>(),
            scope.get<UserCache>(),
            scope.get<SettingsDB>()
        )
    }
}
