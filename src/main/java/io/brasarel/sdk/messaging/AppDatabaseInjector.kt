/*
 * Provides an AppDatabase on each call by looking it up in the Koin root scope with the stored
 * qualifier and parameters, so resolution happens at call time rather than at construction.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.data.db.AppDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppDatabaseInjector (
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): (() -> AppDatabase) {

    override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<AppDatabase>(qualifier, parameters)
}
