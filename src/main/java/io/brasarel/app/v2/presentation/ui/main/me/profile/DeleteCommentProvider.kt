/*
 * Hands out DeleteComment from Koin's root scope whenever invoked, so resolution waits until first
 * use rather than happening at construction.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.data.usecases.comments.DeleteComment
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeleteCommentProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DeleteComment> {

    override fun invoke(): DeleteComment {
        // scopeRegistry is internal Koin API, hence the file-level opt-in; a null qualifier
        // selects the unqualified definition.
        return component.getKoin().scopeRegistry.rootScope
            .get(DeleteComment::class, qualifier, parameters)
    }
}
