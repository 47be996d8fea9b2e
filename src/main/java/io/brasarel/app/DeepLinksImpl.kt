/*
 * Supplies the short and full host domains used for deep links.
 */
package io.brasarel.app

import io.brasarel.config.Configuration

internal object DeepLinksImpl : Configuration.DeepLinks {
    override val shortDomain = "news-links.example"
    override val fullDomain = "news-app.example"
}
