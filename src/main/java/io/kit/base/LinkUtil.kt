/*
 * Makes URLs, email addresses and phone numbers in a TextView clickable. Clicked links are sent
 * through the Navigation component, which turns app-specific schemes and domains into in-app
 * destinations.
 */
package io.kit.base

import android.net.Uri
import android.text.util.Linkify
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.encode
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * This object contains utility functions, which can be used for patching TextView
 * with links, email address and phone link support
 * And for handling clicks on those links
 *
 * To enable using as a link use calls:
 * 1. applyLinks
 * 2. applyPhones
 * 3. applyEmails
 */
object LinkUtil {
    private val URL_PATTERN =
        Pattern.compile("https?://(www\\.)?[-a-zA-Z0-9@:%._+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_+.~#?&//=]*)")

    /**
     * Matches runs of at least seven digits, optionally led by "+" or "00" and one or two short
     * groups, for example "+44 20 1234567".
     */
    private val PHONE_PATTERNS =
        Pattern.compile("(\\+|\\b|00)(\\d{1,2}[- ])?(\\d{1,2}[- ])?\\d{7,}( \\d{2,3})?\\b")


    fun applyAll(source: TextView) {
        applyEmails(source)
        applyLinks(source)
        applyPhones(source)
        // A click on any linkified span goes to navigate with the clicked view and its URL.
        source.movementMethod = NoLongClickMovementMethod().apply {
            setOnLinkClickListener(::navigate)
        }
    }


    private fun navToUrl(view: View, url: String): Boolean {
        view.findNavController().navigate(Uri.parse(url))
        return true
    }

    fun applyEmails(source: TextView) {
        Linkify.addLinks(source, Patterns.EMAIL_ADDRESS, "mailto:")
    }

    fun applyLinks(source: TextView) {
        Linkify.addLinks(
            source,
            URL_PATTERN,
            null,
            null,
            Linkify.TransformFilter { match: Matcher?, url: String ->
                if (url.startsWith("http")) url else "https://$url"
            }
        )
    }

    fun applyPhones(source: TextView) {
        Linkify.addLinks(source, PHONE_PATTERNS, "tel:")
    }

    fun navigate(source: View, url: String): Boolean {
        Log.d("LinkUtil", "click: $url")
        when {
            url.startsWith("user://") -> {
                val id = url.removePrefix("user://").toLongOrNull() ?: return false
                source.findNavController().navigate(Deeplinks.Users.Profile(id))
            }
            // Nav links and short or full deep links are parsed as URIs and passed to the
            // NavController unchanged.
            DeeplinkHandler.isNavLink(url) -> return navToUrl(source, url)
            DeeplinkHandler.isShortDeepLink(url) -> return navToUrl(source, url)
            DeeplinkHandler.isFullDeepLink(url) -> return navToUrl(source, url)
            DeeplinkHandler.isAppLink(url) -> {
                val appLinkUrl = "nav://app-links?url=${url.encode()}"
                source.findNavController().navigate(Uri.parse(appLinkUrl))
            }
            else -> when {
                url.startsWith("http://") or url.startsWith("https://") -> {
                    source.findNavController().navigate(Uri.parse("nav://open-link?url=${url.encode()}"))
                }
                else -> return false
            }
        }
        return true
    }
}
