/*
 * Provides a Function0 that resolves GetInAppMessageUseCase from Koin's root scope each time it is
 * invoked. It passes along the stored qualifier and the optional parameter factory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.iam.domain.interactors.GetInAppMessageUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class GetInAppMessageUseCaseResolver(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {
  /**
   * The lookup reaches rootScope through the internal scopeRegistry, which is why the file opts
   * in. The result is typed Any and must be cast.
   */
  override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<GetInAppMessageUseCase>(GetInAppMessageUseCase::class, qualifier, parameters)
}
