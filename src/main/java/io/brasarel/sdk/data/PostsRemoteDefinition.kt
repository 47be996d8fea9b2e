/*
 * Builds the shared PostsRemote, resolving both of its constructor arguments from the Koin scope
 * by their parameter types.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.api.posts.PostsRemote
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostsRemoteDefinition :
	Function2<Scope, ParametersHolder, PostsRemote> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): PostsRemote =
		PostsRemote(scope.get(), scope.get())
}
