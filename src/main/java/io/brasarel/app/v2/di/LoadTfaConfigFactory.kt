package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.usecases.auth.LoadTFAConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Single definition for the LoadTFAConfig use case.
 */
internal object LoadTfaConfigFactory : Function2<Scope, ParametersHolder, LoadTFAConfig> {
    /**
     * Creates LoadTFAConfig with UserRepository dependency.
     *
     * @param params unused — no external params needed.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): LoadTFAConfig {
        // Resolved on every invoke, so the repository's lifetime follows its own binding. A
        // missing UserRepository binding fails here.
        val repo = scope.get<UserRepository>()
        return LoadTFAConfig(repo)
    }
}
