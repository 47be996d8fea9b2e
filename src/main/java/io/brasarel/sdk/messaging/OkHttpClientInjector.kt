/*
 * Supplies an OkHttpClient on each call by resolving it from the Koin root scope with the stored
 * qualifier and parameters, so the lookup is deferred.
 */
package io.brasarel.sdk.messaging

import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OkHttpClientInjector (
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?

) : (() -> OkHttpClient) {

    override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<OkHttpClient>(qualifier, parameters)
}
