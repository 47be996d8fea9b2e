/*
 * Binds PinPostSearchQuery to PinPostSearchQueryImpl as a factory, so each injection gets a new
 * instance whose one dependency comes from the scope.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.usecases.search.PinPostSearchQueryImpl
import io.brasarel.sdk.domain.usecases.search.PinPostSearchQuery
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PinPostSearchQueryDefinition :
	Function2<Scope, ParametersHolder, PinPostSearchQuery> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): PinPostSearchQuery =
		PinPostSearchQueryImpl(scope.get())
}
