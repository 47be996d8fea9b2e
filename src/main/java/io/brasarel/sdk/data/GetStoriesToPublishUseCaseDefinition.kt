/*
 * Provides the editor-domain GetStoriesToPublishUseCase interface from this data package by
 * building GetStoriesToPublishUseCaseImpl, a new one for every injection, with one argument
 * resolved from the scope.
 */
package io.brasarel.sdk.data

import io.brasarel.editor.domain.GetStoriesToPublishUseCase
import io.brasarel.sdk.data.usecases.GetStoriesToPublishUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetStoriesToPublishUseCaseDefinition :
	Function2<Scope, ParametersHolder, GetStoriesToPublishUseCase> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): GetStoriesToPublishUseCase =
		GetStoriesToPublishUseCaseImpl(scope.get())
}
