/*
 * Provides a Function0 that resolves GetAuthProvider from Koin's root scope each time it is
 * invoked. It passes along the stored qualifier and the optional parameter factory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.domain.usecases.auth.GetAuthProvider
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class GetAuthProviderResolver(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {
  /**
   * The declared return type is Any, so callers must cast the result. Koin throws if no definition
   * matches the type and qualifier.
   */
  override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<GetAuthProvider>(GetAuthProvider::class, qualifier, parameters)
}
