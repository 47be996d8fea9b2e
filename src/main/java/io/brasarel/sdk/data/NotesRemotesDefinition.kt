/*
 * Creates the one NotesRemotes instance for the container, its single constructor argument
 * resolved from the Koin scope by type.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.api.notes.NotesRemotes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotesRemotesDefinition :
	Function2<Scope, ParametersHolder, NotesRemotes> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): NotesRemotes =
		NotesRemotes(scope.get())
}
