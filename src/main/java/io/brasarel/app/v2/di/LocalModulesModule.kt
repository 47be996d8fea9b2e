/*
 * Registers MemoryCache and ContentCache as lazy singles. Each is built on its first lookup, and
 * every consumer then shares that same cache.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.db.MemoryCache
import io.brasarel.sdk.v2.data.db.cache.ContentCache

import kotlin.jvm.internal.Lambda

import org.koin.core.module.Module

internal object LocalModulesModule : Lambda<Unit>(1), (Module) -> Unit {
    public override fun invoke(module: Module) {
        module.single<MemoryCache>(null, false, MemoryCacheFactory)
        module.single<ContentCache>(null, false, ContentCacheFactory)
    }
}
