/*
 * Acts as a zero-argument factory for GetAllPostsReactionsFlow, resolving it from Koin's root
 * scope each time it is called.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.domain.usecases.posts.GetAllPostsReactionsFlow
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GetAllPostsReactionsFlowProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GetAllPostsReactionsFlow> {

    override fun invoke(): GetAllPostsReactionsFlow {
        // The parameters lambda is passed through without being called here; whether calls share
        // one instance depends on how the definition is declared.
        return component.getKoin().scopeRegistry.rootScope
            .get(GetAllPostsReactionsFlow::class, qualifier, parameters)
    }
}
