/*
 * Fills user and device values into query parameters of URLs on recognised hosts. transformUrl
 * hands the URL to the first decorator whose isSupported accepts it, and that decorator gets each
 * value through a Callback, which defaults to defaultCallback. When no decorator accepts the URL,
 * or apply returns null, the URL comes back unchanged.
 */
package io.kit.base.web

import android.net.Uri
import java.util.regex.Pattern

object UriDecorator {
    var defaultCallback: Callback = object : Callback {
        override suspend fun getUserId(): String = "xxxxxxx"
        override suspend fun getUserName(): String = "xxxxxxx"
        override suspend fun getUserEmail(): String = "xxxxxxx"
        override suspend fun getUserAvatar(): String = "xxxxxxx"
        override suspend fun getFirebaseInstanceId(): String = "xxxxxxx"
        override suspend fun getFirebaseToken(): String = "xxxxxxx"
    }

    private val decorators = listOf<Decorator>(TypeformDecorator())

    suspend fun transformUrl(
        url: String,
        callback: Callback = defaultCallback,
    ): String {
        return decorators.firstOrNull { it.isSupported(url) }
            ?.apply(url, callback)
            ?: url
    }

    interface Callback {
        suspend fun getUserId(): String
        suspend fun getUserName(): String
        suspend fun getUserEmail(): String
        suspend fun getUserAvatar(): String
        suspend fun getFirebaseInstanceId(): String
        suspend fun getFirebaseToken(): String
    }

    private abstract class Decorator {
        abstract fun isSupported(url: String): Boolean
        abstract suspend fun apply(
            url: String,
            callback: Callback,
        ): String?
    }

    private class TypeformDecorator : Decorator() {

        private val patterns = arrayOf(
            Pattern.compile("^(http|https)://(\\w+\\.)?typeform\\.com(?=[:/?#]|$)"),
            Pattern.compile("^(http|https)://(\\w+\\.)?feedback-portal\\.example(?=[:/?#]|$)"),
        )

        /**
         * Uri.encode percent-encodes the value, then escapeReplacement escapes $ and \ so that
         * Regex.replace inserts it literally instead of reading group references.
         */
        private fun enc(value: String): String =
            Regex.escapeReplacement(Uri.encode(value))

        override fun isSupported(url: String): Boolean = patterns.any { it.matcher(url).find() }

        override suspend fun apply(
            url: String,
            callback: Callback,
        ): String? {
            var newUrl: String = url

            // Inject user info
            if (url.contains("user_id=x*".toRegex()))
                // Each key= followed by any run of x's, even none, is replaced at every
                // occurrence, e.g. user_id=xxxx&a=1 becomes user_id=<encoded id>&a=1. The presence
                // checks read the original url, and a callback getter is called only for keys that
                // appear.
                newUrl = url.replace("user_id=x*".toRegex(), "user_id=${enc(callback.getUserId())}")

            if (url.contains("user_name=x*".toRegex()))
                newUrl = newUrl.replace("user_name=x*".toRegex(), "user_name=${enc(callback.getUserName())}")

            if (url.contains("user_email=x*".toRegex()))
                newUrl = newUrl.replace("user_email=x*".toRegex(), "user_email=${enc(callback.getUserEmail())}")

            if (url.contains("user_avatar=x*".toRegex()))
                newUrl = newUrl.replace(
                    "user_avatar=x*".toRegex(),
                    "user_avatar=${enc(callback.getUserAvatar())}"
                )

            // Inject native user info
            if (url.contains("firebase_instanse_id=x*".toRegex()))
                newUrl =
                    newUrl.replace(
                        "firebase_instanse_id=x*".toRegex(),
                        "firebase_instanse_id=${enc(callback.getFirebaseInstanceId())}"
                    )

            if (url.contains("firebase_push_token=x*".toRegex())) {
                newUrl =
                    newUrl.replace(
                        "firebase_push_token=x*".toRegex(),
                        "firebase_push_token=${enc(callback.getFirebaseToken())}"
                    )
            }

            return newUrl
        }
    }
}
