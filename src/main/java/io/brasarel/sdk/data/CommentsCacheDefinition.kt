package io.brasarel.sdk.data

import io.brasarel.sdk.data.comments.CommentsCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentsCacheDefinition :
	Function2<Scope, ParametersHolder, CommentsCache> {
	/**
	 * This is registered as a single, so all callers share one cache instance.
	 */
	override fun invoke(_this: Scope, parms: ParametersHolder): CommentsCache =
		CommentsCache(_this.get())
}
