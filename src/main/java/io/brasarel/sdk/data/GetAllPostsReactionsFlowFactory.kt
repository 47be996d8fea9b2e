/*
 * Provides the flow-based use case that exposes reactions for all posts. It is backed by the
 * AppDatabase resolved from the Koin scope, and no injection parameters are used.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.usecases.post.GetAllPostsReactionsFlowImpl
import io.brasarel.sdk.domain.usecases.posts.GetAllPostsReactionsFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAllPostsReactionsFlowFactory : (Scope, ParametersHolder) -> GetAllPostsReactionsFlow {
    /**
     * A new implementation is constructed on every call, and each one shares whatever AppDatabase
     * instance the scope returns.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAllPostsReactionsFlow {
        return GetAllPostsReactionsFlowImpl(scope.get<AppDatabase>())
    }
}
