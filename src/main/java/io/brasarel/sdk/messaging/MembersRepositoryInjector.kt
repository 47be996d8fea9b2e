/*
 * Acts as a MembersRepository supplier: each invoke looks the repository up in the Koin root scope
 * using the stored qualifier and parameters, and holds no instance of its own.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.domain.repo.MembersRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MembersRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?

) : (() -> MembersRepository) {

    override fun invoke() = component.getKoin().scopeRegistry.rootScope.get<MembersRepository>(qualifier, parameters)
}
