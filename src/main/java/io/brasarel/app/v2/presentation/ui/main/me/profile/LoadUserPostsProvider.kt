/*
 * Resolves LoadUserPosts from Koin's root scope at call time, so constructing this provider does
 * no lookup.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.domain.usecases.posts.LoadUserPosts
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoadUserPostsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<LoadUserPosts> {

    override fun invoke(): LoadUserPosts {
        // Access to the internal registry is why the file opts in; the parameters lambda is handed
        // to Koin without being called here.
        return component.getKoin().scopeRegistry.rootScope
            .get(LoadUserPosts::class, qualifier, parameters)
    }
}
