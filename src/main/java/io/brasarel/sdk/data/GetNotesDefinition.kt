/*
 * Makes a fresh GetNotes each time one is injected, passing in one dependency resolved from the
 * scope.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.usecases.notes.GetNotes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetNotesDefinition :
	Function2<Scope, ParametersHolder, GetNotes> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): GetNotes =
		GetNotes(scope.get())
}
