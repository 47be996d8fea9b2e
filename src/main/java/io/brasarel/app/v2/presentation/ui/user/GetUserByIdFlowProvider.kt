/*
 * Resolves GetUserByIdFlow from Koin's root scope on each call, forwarding the qualifier and
 * parameters captured at construction. The untyped Any? result has to be cast by the caller.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.v2.domain.usecases.users.GetUserByIdFlow
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetUserByIdFlowProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    
    override fun invoke(): Any? {
        // The root scope is used even when the component has a scope of its own.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = GetUserByIdFlow::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
