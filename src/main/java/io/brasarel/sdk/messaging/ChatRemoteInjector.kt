/*
 * Acts as a ChatRemote supplier: each invoke asks the Koin root scope of the given component for
 * ChatRemote, using the stored qualifier and parameters, and fails if no matching definition is
 * registered.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.chat.data.api.ChatRemote
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChatRemoteInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?

) : (() -> ChatRemote) {

    override fun invoke(): ChatRemote {
        return  component.getKoin().scopeRegistry.rootScope.get<ChatRemote>(qualifier, parameters)
    }
}
