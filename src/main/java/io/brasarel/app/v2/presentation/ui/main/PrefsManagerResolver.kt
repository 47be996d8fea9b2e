/*
 * Provides a Function0 that resolves PrefsManager from Koin's root scope each time it is invoked.
 * It passes along the stored qualifier and the optional parameter factory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.base.prefs.PrefsManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class PrefsManagerResolver(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {
  /**
   * The result is typed Any and must be cast. Koin throws when no definition matches.
   */
  override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<PrefsManager>(PrefsManager::class, qualifier, parameters)
}
