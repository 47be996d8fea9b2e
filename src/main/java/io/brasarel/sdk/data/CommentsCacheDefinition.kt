/*
 * Builds the CommentsCache singleton for DataModule; its one dependency is looked up in the Koin
 * scope by its declared type.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.comments.CommentsCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentsCacheDefinition :
	Function2<Scope, ParametersHolder, CommentsCache> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): CommentsCache =
		CommentsCache(scope.get())
}
