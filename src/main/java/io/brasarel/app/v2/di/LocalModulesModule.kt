package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.MemoryCache
import io.brasarel.sdk.v2.data.db.cache.ContentCache

import kotlin.jvm.internal.Lambda

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both caches are singles, so one instance of each is shared per container. Each is built on its
 * first get.
 */
internal object LocalModulesModule : Lambda<Unit>(1), (Module) -> Unit {
    public override fun invoke(module: Module) {
        run {
            val firstArg: Function2<Scope, ParametersHolder, MemoryCache> = MemoryCacheFactory
            module.single<MemoryCache>(null, false, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, ContentCache> = ContentCacheFactory
            module.single<ContentCache>(null, false, firstArg)
        }
    }
}
