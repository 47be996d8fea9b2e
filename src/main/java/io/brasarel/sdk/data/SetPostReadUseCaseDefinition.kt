/*
 * Binds SetPostReadUseCase to SetPostReadUseCaseImpl; as a factory entry it yields a new instance
 * per injection, with one dependency taken from the scope.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.usecases.post.SetPostReadUseCaseImpl
import io.brasarel.sdk.domain.usecases.posts.SetPostReadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetPostReadUseCaseDefinition :
	Function2<Scope, ParametersHolder, SetPostReadUseCase> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): SetPostReadUseCase =
		SetPostReadUseCaseImpl(scope.get())
}
