/*
 * Creates the single-post loading use case. It depends only on the ContentRepository resolved from
 * the Koin scope and ignores any parameters.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.data.usecases.post.LoadPostImpl
import io.brasarel.sdk.domain.usecases.posts.LoadPost
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoadPostFactory : (Scope, ParametersHolder) -> LoadPost {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadPost {
        // ContentRepository must be registered in the scope, otherwise this lookup throws when the
        // use case is requested.
        return LoadPostImpl(scope.get<ContentRepository>())
    }
}
