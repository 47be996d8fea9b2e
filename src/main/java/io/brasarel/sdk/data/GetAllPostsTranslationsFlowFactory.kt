/*
 * Provides the flow-based use case that exposes translations for all posts. It is backed by the
 * scope's AppDatabase, and the injection parameters are left unused.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.usecases.post.GetAllPostsTranslationsFlowImpl
import io.brasarel.sdk.domain.usecases.posts.GetAllPostsTranslationsFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetAllPostsTranslationsFlowFactory : (Scope, ParametersHolder) -> GetAllPostsTranslationsFlow {
    /**
     * If the scope has no AppDatabase definition, this lookup throws and the use case is never
     * built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAllPostsTranslationsFlow {
        return GetAllPostsTranslationsFlowImpl(scope.get<AppDatabase>())
    }
}
