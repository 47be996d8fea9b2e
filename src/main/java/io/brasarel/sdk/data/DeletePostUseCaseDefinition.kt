/*
 * Tells Koin how to build a DeletePostUseCase: a new DeletePostUseCaseImpl for each injection,
 * with both constructor arguments resolved from the scope by their types.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.usecases.post.DeletePostUseCaseImpl
import io.brasarel.sdk.domain.usecases.posts.DeletePostUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeletePostUseCaseDefinition :
	Function2<Scope, ParametersHolder, DeletePostUseCase> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): DeletePostUseCase =
		DeletePostUseCaseImpl(scope.get(), scope.get())
}
