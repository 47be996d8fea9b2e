/*
 * Wraps a Koin root-scope lookup of GetMeBlocking in a Function0, so callers can obtain it lazily
 * with a fixed qualifier and fixed parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GetMeBlockingProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GetMeBlocking> {

    override fun invoke(): GetMeBlocking {
        // Each call performs the lookup again; nothing is stored between calls.
        return component.getKoin().scopeRegistry.rootScope
            .get(GetMeBlocking::class, qualifier, parameters)
    }
}
