/*
 * Supplies PrefsManager from Koin's root scope whenever invoked, using the given qualifier and
 * parameter factory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.base.prefs.PrefsManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PrefsManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PrefsManager> {

    override fun invoke(): PrefsManager {
        // The instance is looked up again on each call with no caching; an unregistered type makes
        // Koin throw.
        return component.getKoin().scopeRegistry.rootScope
            .get(PrefsManager::class, qualifier, parameters)
    }
}
