package io.brasarel.base

/**
 * AppConfig looks up the implementation of this from Koin's root scope.
 */
interface IAppConfig {
    /** Base domain for the instance (scheme stripped, no trailing slash). */
    val APP_DOMAIN: String

    val APP_SUBDOMAIN: String
}
