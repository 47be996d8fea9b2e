/*
 * Acts as a function returning LoadChannelChats: each call resolves it from the Koin root scope
 * with the stored qualifier and parameters, so the definition must be registered before the first
 * invoke.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.chat.domain.interactors.LoadChannelChats
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LoadChannelChatsInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?

) : (() -> LoadChannelChats) {

    override fun invoke(): LoadChannelChats {
        return  component.getKoin().scopeRegistry.rootScope.get<LoadChannelChats>(qualifier, parameters)
    }
}
