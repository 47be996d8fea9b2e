/*
 * Creates the use case for deleting one saved post search query. It is wired to the scope's
 * AppDatabase, and the ParametersHolder is never read.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.usecases.search.DeletePostSearchQueryImpl
import io.brasarel.sdk.domain.usecases.search.DeletePostSearchQuery
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeletePostSearchQueryFactory : (Scope, ParametersHolder) -> DeletePostSearchQuery {
    /**
     * The AppDatabase is resolved from the scope at build time, so the database definition must be
     * registered in a reachable module.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeletePostSearchQuery {
        return DeletePostSearchQueryImpl(scope.get<AppDatabase>())
    }
}
