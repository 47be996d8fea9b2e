/*
 * Builds the shared NotesLocal from the notes DAO of the AppDatabase, which must itself be
 * registered in Koin for this lookup to succeed.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.notes.NotesLocal
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotesLocalDefinition :
	Function2<Scope, ParametersHolder, NotesLocal> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): NotesLocal =
		NotesLocal(scope.get<AppDatabase>().notesDao())
}
