/*
 * Supplies a ChatRepository lazily: each invoke resolves it from the Koin root scope using the
 * stored qualifier and parameters, so the lookup waits until first use.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.data.repo.ChatRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChatRepositoryInjector (
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?

) : (() -> ChatRepository) {

    override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<ChatRepository>(qualifier, parameters)
}
