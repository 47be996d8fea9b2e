/*
 * Supplies the use case that saves a post search query. It is backed by the AppDatabase from the
 * Koin scope, and injection parameters are not used.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.usecases.search.SavePostSearchQueryImpl
import io.brasarel.sdk.domain.usecases.search.SavePostSearchQuery
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SavePostSearchQueryFactory : (Scope, ParametersHolder) -> SavePostSearchQuery {
    /**
     * A new instance is built on each call, while the database it receives is whatever the scope
     * shares.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SavePostSearchQuery {
        return SavePostSearchQueryImpl(scope.get<AppDatabase>())
    }
}
