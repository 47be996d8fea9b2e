/*
 * Builds the flow-based variant of the current-user use case. It is wired exactly like the
 * one-shot version, using the scope's AppDatabase, UserCache and SettingsDB.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.usecases.GetCurrentUserFlowImpl
import io.brasarel.sdk.domain.usecases.GetCurrentUserFlow
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.data.db.cache.UserCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetCurrentUserFlowFactory : (Scope, ParametersHolder) -> GetCurrentUserFlow {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCurrentUserFlow {
        // The three stores are resolved on every call, so this instance shares the same cache and
        // settings objects as any other consumer that gets them from this scope.
        return GetCurrentUserFlowImpl(
            scope.get<AppDatabase>(),
            scope.get<UserCache>(),
            scope.get<SettingsDB>()
        )
    }
}
