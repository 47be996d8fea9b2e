/*
 * Provides GetMeFlow on demand by resolving it from Koin's root scope with the stored qualifier
 * and parameter factory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.v2.domain.usecases.user.GetMeFlow
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GetMeFlowProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GetMeFlow> {

    override fun invoke(): GetMeFlow {
        // Fails with a Koin resolution exception if no matching definition is registered.
        return component.getKoin().scopeRegistry.rootScope
            .get(GetMeFlow::class, qualifier, parameters)
    }
}
