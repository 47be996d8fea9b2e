/*
 * Binds the GetNotesFlow interface to GetNotesFlowImpl; DataModule registers it as a factory, so
 * every injection builds a new instance.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.usecases.notes.GetNotesFlowImpl
import io.brasarel.sdk.domain.usecases.notes.GetNotesFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetNotesFlowDefinition :
	Function2<Scope, ParametersHolder, GetNotesFlow> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): GetNotesFlow =
		GetNotesFlowImpl(scope.get())
}
