/*
 * Gets GetCommentsCountFlow from Koin's root scope on each call, passing along the optional
 * qualifier and parameters. The Any? return type leaves casting to the caller.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.usecases.comments.GetCommentsCountFlow
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetCommentsCountFlowProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    
    override fun invoke(): Any? {
        // Koin raises an exception here if nothing is registered for this class and qualifier.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = GetCommentsCountFlow::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
