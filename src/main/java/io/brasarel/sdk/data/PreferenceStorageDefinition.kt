/*
 * Builds the shared PreferenceStorage from the Android context, which has to be given to Koin at
 * startup or resolution fails.
 */
package io.brasarel.sdk.data

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferenceStorageDefinition : Function2<Scope, ParametersHolder, PreferenceStorage> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): PreferenceStorage =
		PreferenceStorage(scope.androidContext())
}
