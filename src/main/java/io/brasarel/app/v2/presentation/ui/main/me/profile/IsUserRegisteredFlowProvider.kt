/*
 * Lazily obtains IsUserRegisteredFlow from Koin's root scope each time it is invoked, passing
 * along the optional qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegisteredFlow
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class IsUserRegisteredFlowProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<IsUserRegisteredFlow> {

    override fun invoke(): IsUserRegisteredFlow {
        // A null qualifier picks the unqualified definition; whether instances are shared follows
        // the definition, not this class.
        return component.getKoin().scopeRegistry.rootScope
            .get(IsUserRegisteredFlow::class, qualifier, parameters)
    }
}
