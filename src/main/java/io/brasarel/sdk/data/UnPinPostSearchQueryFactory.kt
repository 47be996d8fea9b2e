/*
 * Creates the use case for unpinning a saved post search query. Its only dependency is the scope's
 * AppDatabase, and it ignores parameters.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.usecases.search.UnPinPostSearchQueryImpl
import io.brasarel.sdk.domain.usecases.search.UnPinPostSearchQuery
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UnPinPostSearchQueryFactory : (Scope, ParametersHolder) -> UnPinPostSearchQuery {
    /**
     * Resolution fails here if AppDatabase is not registered in a module reachable from the given
     * scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnPinPostSearchQuery {
        return UnPinPostSearchQueryImpl(scope.get<AppDatabase>())
    }
}
