/*
 * Lazily supplies a ContentRepository by asking Koin's root scope for it on each call, with the
 * given qualifier and parameter factory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.data.repo.ContentRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ContentRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ContentRepository> {

    override fun invoke(): ContentRepository {
        // The result is resolved on every invoke and not cached; Koin throws if no matching
        // definition exists.
        return component.getKoin().scopeRegistry.rootScope
            .get(ContentRepository::class, qualifier, parameters)
    }
}
