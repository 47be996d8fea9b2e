/*
 * Resolves GetAllPostsReactionsFlow from Koin's root scope whenever it is called, forwarding the
 * optional qualifier and parameters unchanged. The untyped Any? result means the caller performs
 * the cast.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.domain.usecases.posts.GetAllPostsReactionsFlow
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetAllPostsReactionsFlowProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    
    override fun invoke(): Any? {
        // The lookup targets the root scope directly, not any scope the component itself may hold.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = GetAllPostsReactionsFlow::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
