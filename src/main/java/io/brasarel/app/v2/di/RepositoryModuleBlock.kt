/*
 * Registers the repository layer as Koin singletons, so each type is built once, on its first
 * lookup, and then shared by every consumer.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.MediaRepository
import io.brasarel.sdk.v2.domain.repos.PreferencesRepository
import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.repos.UsersRepository
import io.brasarel.sdk.v2.data.repository.media.MediaApi
import org.koin.core.module.Module

internal object RepositoryModuleBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Registration order does not set build order; Koin resolves each factory's dependencies
        // only when that definition is first requested.
        module.single<UserRepository>(definition = UserRepositoryFactory)

        module.single<MediaApi>(definition = MediaApiFactory)

        module.single<MediaRepository>(definition = MediaRepositoryFactory)

        module.single<UsersRepository>(definition = UsersRepositoryFactory)

        module.single<PreferencesRepository>(definition = PreferencesRepositoryFactory)
    }
}
