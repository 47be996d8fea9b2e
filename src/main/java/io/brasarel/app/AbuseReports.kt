/*
 * Host comes from a system property, with a default. isEnabled needs the build flag and a
 * non-blank host, and it is fixed at object initialization.
 */
package io.brasarel.app

import io.brasarel.config.Configuration

internal object AbuseReports : Configuration.AbuseReports {
    override val host: String
        get() = System.getProperty("brasarel.reports.host") ?: "https://reports.example/api/v1"
    override val isEnabled: Boolean = BuildConfig.ABUSE_REPORTS && host.isNotBlank()

}
