/*
 * Rewrites URLs from the injected Configuration: the first REPLACE_DOMAINS prefix that matches is
 * swapped for its target, each matching QUERY_DOMAINS host gets its query string added, and
 * {APP_VERSION} is filled in.
 */
package io.kit.base.web

import io.brasarel.config.Configuration

import java.net.URL

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object UriMapper : KoinComponent {
    private val config: Configuration by inject()
    private val webConfig: Configuration.Web by lazy { config.web }

    private fun injectParams(link: String): String {
        return link.replace("{APP_VERSION}", config.app.version)
    }

    fun transformUrl(
        origin: String,
    ): String {
        return try {
            var newUrl = webConfig
                .REPLACE_DOMAINS
                .firstOrNull { (from, _) -> origin.startsWith(from) }
                ?.let { (from, to) -> origin.replace(from, to) }
                ?: origin

            val url = URL(newUrl)
            val host = url.host
            for ((domain, query) in webConfig.QUERY_DOMAINS) {
                if (domain == host) {
                    val fragmentAt = newUrl.indexOf('#').let { if (it < 0) newUrl.length else it }
                    newUrl = newUrl.substring(0, fragmentAt) +
                        (if (url.query == null) "?$query" else "&$query") +
                        newUrl.substring(fragmentAt)
                }
            }

            injectParams(newUrl)
        } catch (e: Exception) {
            // Any failure, such as a string the URL constructor rejects, returns origin untouched,
            // so no mapping applies.
            origin
        }
    }
}
