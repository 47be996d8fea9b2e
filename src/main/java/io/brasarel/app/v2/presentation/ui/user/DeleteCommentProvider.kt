/*
 * Fetches DeleteComment from the Koin root scope each time it is invoked, with the stored
 * qualifier and parameters. It hands the instance back as Any?, so callers must cast it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.usecases.comments.DeleteComment
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeleteCommentProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    
    override fun invoke(): Any? {
        // Going through scopeRegistry needs the KoinInternalApi opt-in declared at the top.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = DeleteComment::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
