/*
 * Sorts link strings by prefix into nav-scheme links, app links under the app domain, and short or
 * full deep links, whose domains come from the injected configuration.
 */
package io.kit.base

import io.brasarel.base.AppConfig
import io.brasarel.config.Configuration
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Can be used in code outside of fragment/activity
 */
object DeeplinkHandler : KoinComponent {
    /**
     * Koin resolves this lazily on first access, so the short and full checks need Koin to be
     * started.
     */
    val config: Configuration by inject()

    fun isNavLink(link: String): Boolean {
        return link.startsWith("nav://")
    }

    fun isAppLink(link: String): Boolean {
        return link.startsWith("https://${AppConfig.APP_DOMAIN}/apps")
    }

    fun isShortDeepLink(link: String): Boolean {
        return link.startsWith("https://${config.deepLinks.shortDomain}")
    }

    fun isFullDeepLink(link: String): Boolean {
        return link.startsWith("https://${config.deepLinks.fullDomain}")
    }
}
