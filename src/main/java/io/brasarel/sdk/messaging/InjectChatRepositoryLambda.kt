/*
 * Resolves a ChatRepository from Koin's root scope with the stored qualifier and parameters,
 * performing the lookup anew on every invocation rather than once at construction.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.chat.domain.repo.ChatRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectChatRepositoryLambda(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ChatRepository {
    override fun invoke(): ChatRepository {
        return with(component.getKoin().scopeRegistry.rootScope) {
            get<ChatRepository>(qualifier, parameters)
        }
    }
}
