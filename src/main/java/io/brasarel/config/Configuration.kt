/*
 * Declares the read-only settings contract the app reads: a top-level interface whose properties
 * each return a nested section interface, plus a user agent string. Implementations supply every
 * value, and the Auth section picks one of four login modes.
 */
package io.brasarel.config

interface Configuration {

    val app: App
    val auth: Auth
    val profile: Profile
    val abuseReports: AbuseReports
    val web: Web
    val chat: Chat
    val userAgent: String
    val inAppReview: InAppReview
    val api: ApiConfiguration
    val deepLinks: DeepLinks

    interface App {
        val version: String
    }

    interface ApiConfiguration {
        val host: String
    }

    interface Auth {
        val mode: Mode

        enum class Mode {
            Free,
            Enterprise,
            Regular,
            SSO
        }
    }

    interface Profile {
        val deactivateAccountEnabled: Boolean
    }

    interface AbuseReports {
        val isEnabled: Boolean
        /**
         * Nullable, unlike the API host, so an implementation may leave this host unset.
         */
        val host: String?
    }

    interface Chat {
        val isEnabled: Boolean
        val isChatPromotionEnabled: Boolean
    }

    interface Web {
        val REPLACE_DOMAINS: List<Pair<String, String>>
        val QUERY_DOMAINS: List<Pair<String, String>>
    }

    interface InAppReview {
        val isEnabled: Boolean
        val x_sessions: Int
    }

    interface DeepLinks {
        val shortDomain: String
        val fullDomain: String
    }
}
