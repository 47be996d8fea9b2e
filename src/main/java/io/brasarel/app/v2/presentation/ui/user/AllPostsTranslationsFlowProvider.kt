/*
 * Resolves a GetAllPostsTranslationsFlow from the Koin root scope each time it is invoked, using
 * the stored qualifier and optional parameters factory; the file-level opt-in covers the internal
 * scope registry access.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.domain.usecases.posts.GetAllPostsTranslationsFlow
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AllPostsTranslationsFlowProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The lookup is repeated on every invoke, and the result is returned untyped as Any?.
        return component.getKoin().scopeRegistry.rootScope.get<GetAllPostsTranslationsFlow>(qualifier = qualifier,
            parameters = parameters)
    }
}
