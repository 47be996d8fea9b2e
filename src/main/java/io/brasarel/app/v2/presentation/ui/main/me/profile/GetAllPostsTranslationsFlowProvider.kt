/*
 * Resolves GetAllPostsTranslationsFlow from Koin's root scope on every invocation, forwarding the
 * stored qualifier and parameter factory unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.domain.usecases.posts.GetAllPostsTranslationsFlow
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GetAllPostsTranslationsFlowProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GetAllPostsTranslationsFlow> {

    override fun invoke(): GetAllPostsTranslationsFlow {
        // Nothing is cached here, so repeated calls repeat the lookup; a missing definition
        // surfaces as a Koin exception at call time.
        return component.getKoin().scopeRegistry.rootScope
            .get(GetAllPostsTranslationsFlow::class, qualifier, parameters)
    }
}
