/*
 * Classifies link strings as Zoom, Discord or PDF links, using regex patterns that compile on
 * first use.
 */
package io.brasarel.navigation

import java.util.regex.Pattern

object LinkHelper {
    private val zoomPattern: Pattern by lazy { Pattern.compile("zoom\\.us") }
    private val discordPattern: Pattern by lazy { Pattern.compile("discord\\.(gg|com)") }

    fun isDiscord(link: String): Boolean {
        return discordPattern.matcher(link).find()
    }

    /**
     * External means Zoom or Discord. find() matches anywhere in the string, so the domain can
     * appear in any position.
     */
    fun isExternal(link: String): Boolean {
        return isZoom(link) || isDiscord(link)
    }

    fun isPdf(link: String): Boolean {
        return link.endsWith(".pdf")
    }

    fun isZoom(link: String): Boolean {
        return zoomPattern.matcher(link).find()
    }
}
