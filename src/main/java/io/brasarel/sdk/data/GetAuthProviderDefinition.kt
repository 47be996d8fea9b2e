/*
 * Supplies GetAuthProvider to callers as a GetAuthProviderImpl, built afresh for each injection
 * with its single dependency fetched from the Koin scope.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.usecases.auth.GetAuthProviderImpl
import io.brasarel.sdk.domain.usecases.auth.GetAuthProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAuthProviderDefinition :
	Function2<Scope, ParametersHolder, GetAuthProvider> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): GetAuthProvider =
		GetAuthProviderImpl(scope.get())
}
