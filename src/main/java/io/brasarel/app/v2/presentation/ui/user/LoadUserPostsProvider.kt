/*
 * Fetches LoadUserPosts from Koin's root scope every time it is invoked, with the optional
 * qualifier and parameters. The Any? return type means callers cast the result themselves.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.domain.usecases.posts.LoadUserPosts
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LoadUserPostsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    
    override fun invoke(): Any? {
        // Koin throws when no matching definition exists.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = LoadUserPosts::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
