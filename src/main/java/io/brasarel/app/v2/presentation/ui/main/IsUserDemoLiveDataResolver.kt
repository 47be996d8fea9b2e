/*
 * Provides a Function0 that resolves IsUserDemoLiveData from Koin's root scope each time it is
 * invoked. It passes along the stored qualifier and the optional parameter factory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class IsUserDemoLiveDataResolver(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {
  /**
   * The result is typed Any, so callers must cast it. Koin throws if no definition matches the
   * type and qualifier.
   */
  override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<IsUserDemoLiveData>(IsUserDemoLiveData::class, qualifier, parameters)
}
