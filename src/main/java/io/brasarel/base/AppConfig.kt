package io.brasarel.base

import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

/**
 * Global application configuration injected through Koin.
 */
object AppConfig : IAppConfig, KoinComponent {

    /** Lazy visit to the koin container. */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    private val delegate: IAppConfig by lazy(KoinPlatformTools.defaultLazyMode()) {
        // Resolved on first read, so Koin must be started and an IAppConfig bound in the root
        // scope first.
        getKoin().scopeRegistry.rootScope.get()
    }

    override val APP_DOMAIN: String get() = delegate.APP_DOMAIN

    override val APP_SUBDOMAIN: String get() = delegate.APP_SUBDOMAIN
}
