/*
 * Resolves ContentRepository from Koin's root scope on each invocation, passing on the stored
 * qualifier and parameters. The result is typed Any?, so callers must cast it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.repo.ContentRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ContentRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    
    override fun invoke(): Any? {
        // The opt-in above is required because scopeRegistry belongs to Koin's internal API. The
        // component's own scope is bypassed here.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = ContentRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
