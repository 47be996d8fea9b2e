/*
 * Returns GetMeBlocking resolved from the Koin root scope each time it is invoked, using the
 * stored qualifier and parameters. The result comes back as Any?, so the caller must cast it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetMeBlockingProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    
    override fun invoke(): Any? {
        // scopeRegistry is internal Koin API, hence the file-level opt-in.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = GetMeBlocking::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
