/*
 * Looks up CreateP2PChatUseCase in Koin's root scope on every call, using the qualifier and
 * parameters given at construction. Whether the same instance comes back depends on how it is
 * defined in Koin.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.v2.domain.usecases.chat.CreateP2PChatUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CreateP2PChatUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    
    override fun invoke(): Any? {
        // Koin throws if no definition matches the class and qualifier.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = CreateP2PChatUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
