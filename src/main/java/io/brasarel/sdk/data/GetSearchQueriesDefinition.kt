/*
 * Binds GetSearchQueries to GetSearchQueriesImpl, creating a new object per injection and
 * resolving its one constructor argument from the Koin scope by type.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.usecases.search.GetSearchQueriesImpl
import io.brasarel.sdk.domain.usecases.search.GetSearchQueries
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSearchQueriesDefinition :
	Function2<Scope, ParametersHolder, GetSearchQueries> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): GetSearchQueries =
		GetSearchQueriesImpl(scope.get())
}
