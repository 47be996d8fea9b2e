/*
 * Resolves PrefsManager from Koin's root scope on each invocation, using the stored qualifier and
 * parameters. It returns the instance as Any?, so the caller must cast it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.base.prefs.PrefsManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PrefsManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    
    override fun invoke(): Any? {
        // The KoinInternalApi opt-in is what permits reaching scopeRegistry.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = PrefsManager::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
