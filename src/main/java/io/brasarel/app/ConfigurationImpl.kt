package io.brasarel.app

import io.brasarel.config.Configuration

/**
 * Single configuration for the app. Every section except api points at a Kotlin object, so these
 * references are fixed once this object initialises.
 */
object ConfigurationImpl : Configuration {
    override val app: Configuration.App = AppIml
    override val chat: Configuration.Chat = io.brasarel.app.Chat
    override val auth: Configuration.Auth = io.brasarel.app.Auth
    override val abuseReports: Configuration.AbuseReports = io.brasarel.app.AbuseReports
    override val inAppReview: Configuration.InAppReview = io.brasarel.app.InAppReview
    override val profile: Configuration.Profile = io.brasarel.app.Profile
    override val deepLinks: Configuration.DeepLinks = DeepLinksImpl
    override val userAgent = "exampleapp"
    override val web: Configuration.Web = io.brasarel.app.Web
    /**
     * Anonymous implementation, so the API host can be changed only here: the system property
     * brasarel.api.host points the app at another server (the stand-in server in stubs/).
     */
    override val api = object : Configuration.ApiConfiguration {
        override val host get() = System.getProperty("brasarel.api.host") ?: "https://api.example"
    }
}
