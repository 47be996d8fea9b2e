package io.brasarel.app.v2.di

import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.PostSearchApi
import io.brasarel.sdk.data.api.PostSearchRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ContentRepository

import org.koin.core.module.Module

/**
 * Koin DI bindings for ContentModule.
 *
 * Bindings (all singletons):
 * - ContentApi
 * - PostSearchApi
 * - AppDatabase
 * - PostSearchRemote
 * - ContentRepository
 */
internal object ContentModuleDefinitions : Function1<Module, Unit> {
    /**
     * All five are lazy singletons, so AppDatabase is created only when first resolved and is then
     * shared by every type depending on it.
     */
    override fun invoke(module: Module) {
        with(module) {
            val contentApi = ContentApiDefinition
            single<ContentApi>(null, false) { contentApi(this, it) }
            val postSearchApi = PostSearchApiDefinition
            single<PostSearchApi>(null, false) { postSearchApi(this, it) }
            val appDatabase = AppDatabaseDefinition
            single<AppDatabase>(null, false) { appDatabase(this, it) }
            val postSearchRemote = PostSearchRemoteDefinition
            single<PostSearchRemote>(null, false) { postSearchRemote(this, it) }
            val contentRepository = ContentRepositoryDefinition
            // This ContentRepository is the io.brasarel.sdk.data.repo type, distinct from the v2
            // domain one, so the two keys do not collide.
            single<ContentRepository>(null, false) { contentRepository(this, it) }
        }
    }
}
