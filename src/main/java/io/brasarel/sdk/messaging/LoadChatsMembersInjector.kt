/*
 * Supplies a LoadChatsMembers action lazily: every invoke resolves it from the Koin root scope of
 * the component, passing the stored qualifier and parameters unchanged.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.messaging.actions.LoadChatsMembers
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LoadChatsMembersInjector (
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?

) : (() -> LoadChatsMembers) {

    override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<LoadChatsMembers>(qualifier, parameters)
}
