/*
 * Supplies the use case that deletes every saved post search query. The implementation gets the
 * AppDatabase from the Koin scope, and any parameters passed at injection time are ignored.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.usecases.search.DeleteAllPostSearchQueriesImpl
import io.brasarel.sdk.domain.usecases.search.DeleteAllPostSearchQueries
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteAllPostSearchQueriesFactory : (Scope, ParametersHolder) -> DeleteAllPostSearchQueries {

    /**
     * Returns a new implementation on every call. How often it is actually called depends on
     * whether it is registered as a single or as a factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteAllPostSearchQueries{
        return DeleteAllPostSearchQueriesImpl(scope.get<AppDatabase>())
    }
}
