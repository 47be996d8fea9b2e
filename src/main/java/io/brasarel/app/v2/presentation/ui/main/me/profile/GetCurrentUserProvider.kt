/*
 * Supplies GetCurrentUser through Koin's root scope, resolving it afresh each time the function is
 * invoked.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.domain.usecases.GetCurrentUser
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GetCurrentUserProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GetCurrentUser> {

    override fun invoke(): GetCurrentUser {
        // Uses the internal scopeRegistry, which is why the file opts in; the component only
        // serves to reach its Koin instance.
        return component.getKoin().scopeRegistry.rootScope
            .get(GetCurrentUser::class, qualifier, parameters)
    }
}
