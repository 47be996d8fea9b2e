/*
 * Closed set of settings entries: the objects carry no data, while ChannelNotifications, Link and
 * Email hold values GetPreferences fills in from the channel count or the JSON resource.
 */
package io.brasarel.app.v2.presentation.ui.settings

sealed class Preference {
    object Notification : Preference()
    data class ChannelNotifications(val count: Int) : Preference()
    object BioAuth : Preference()
    data class Link(val title: String, val link: String) : Preference()
    data class Email(
        val title: String,
        val email: String,
        val subject: String,
        val body: String
    ) : Preference()
    object InviteFriends : Preference()
    object DeactivateAccount : Preference()
    object BuildInfo : Preference()
}
