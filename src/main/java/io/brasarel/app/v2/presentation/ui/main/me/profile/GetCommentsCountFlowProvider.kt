/*
 * Defers getting GetCommentsCountFlow until invoked, then looks it up in Koin's root scope rather
 * than in any scope tied to the component.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.data.usecases.comments.GetCommentsCountFlow
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GetCommentsCountFlowProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GetCommentsCountFlow> {

    override fun invoke(): GetCommentsCountFlow {
        // Null parameters means no injection parameters are supplied to the definition.
        return component.getKoin().scopeRegistry.rootScope
            .get(GetCommentsCountFlow::class, qualifier, parameters)
    }
}
