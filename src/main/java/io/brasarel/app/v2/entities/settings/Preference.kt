/*
 * A closed set of settings entries: link and email entries carry their display data, while the
 * notification and app-info entries are singletons with no data.
 */
package io.brasarel.app.v2.entities.settings

sealed class Preference {

    data class LinkPreference(val title: String,
                              val link : String) : Preference()

    data class EmailPreference(val title : String,
                               val email : String,
                               val subject : String,
                               val body : String) : Preference()

    object NotificationPreference : Preference()

    object AppInfoPreference : Preference()

}
