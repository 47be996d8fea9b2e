/*
 * Provides a Function0 that resolves NotesLocal from Koin's root scope each time it is invoked. It
 * passes along the stored qualifier and the optional parameter factory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.data.db.notes.NotesLocal
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class NotesLocalResolver(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {
  /**
   * The lookup uses the internal scopeRegistry, which is why the file opts in. The result must be
   * cast from Any.
   */
  override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<NotesLocal>(NotesLocal::class, qualifier, parameters)
}
