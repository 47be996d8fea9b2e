/*
 * Supplies the data source use case for saved search queries. It takes the AppDatabase from the
 * Koin scope and does not read any injection parameters.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.usecases.search.GetSearchQueriesDataSourceImpl
import io.brasarel.sdk.domain.usecases.search.GetSearchQueriesDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetSearchQueriesDataSourceFactory : (Scope, ParametersHolder) -> GetSearchQueriesDataSource {
    /**
     * A new implementation is returned on each call. Only the database comes from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSearchQueriesDataSource {
        return GetSearchQueriesDataSourceImpl(scope.get<AppDatabase>())
    }
}
