/*
 * Assembles the ordered list of Preference entries that SettingsViewModel exposes. Each call
 * re-checks registration, app notification permission, build flags, auth mode and profile
 * configuration, and re-reads link and email entries from the pref_general raw JSON resource, so
 * the result reflects state at call time. The channel count is obtained by blocking the calling
 * thread until the channel flow emits once.
 */
package io.brasarel.app.v2.presentation.ui.settings

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.gson.JsonArray
import io.brasarel.app.R
import io.brasarel.app.BuildConfig
import io.brasarel.app.v2.presentation.ui.settings.Preference.BioAuth
import io.brasarel.app.v2.presentation.ui.settings.Preference.BuildInfo
import io.brasarel.app.v2.presentation.ui.settings.Preference.ChannelNotifications
import io.brasarel.app.v2.presentation.ui.settings.Preference.DeactivateAccount
import io.brasarel.app.v2.presentation.ui.settings.Preference.Email
import io.brasarel.app.v2.presentation.ui.settings.Preference.InviteFriends
import io.brasarel.app.v2.presentation.ui.settings.Preference.Link
import io.brasarel.app.v2.presentation.ui.settings.Preference.Notification
import io.brasarel.config.Configuration
import io.brasarel.core.config.AppConfiguration
import io.brasarel.sdk.GSON
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.usecases.channel.GetUserChannelsFlow
import io.brasarel.sdk.other.optString
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class GetPreferences(
    private val context: Context,
    private val config: Configuration,
    private val getChannels: GetUserChannelsFlow
) {

    /**
     * Parses pref_general as a JSON array and keeps only elements whose type is link or email, in
     * file order; elements of any other type are ignored.
     */
    private fun loadPreferencesFromResources(): List<Preference> {
        val list = mutableListOf<Preference>()
        val inputStream = context.resources.openRawResource(R.raw.pref_general)
        // use closes the reader, and with it the raw resource stream, once the whole text is read.
        val json = inputStream.bufferedReader().use { it.readText() }
        val jsonList = GSON.instance().fromJson(json, JsonArray::class.java)
        jsonList.forEach {
            // If any required field yields null, return@forEach leaves the element before add
            // runs, so an incomplete entry is dropped rather than added with blanks.
            if (it.optString("type") == "link") {
                list.add(
                    Link(
                        title = it.optString("title") ?: return@forEach,
                        link = it.optString("link") ?: return@forEach
                    )
                )
            }
            // The email body is taken from the first_line field; a missing subject or first_line
            // drops the entry just as a missing title or address does.
            if (it.optString("type") == "email") {
                list.add(
                    Email(
                        title = it.optString("title") ?: return@forEach,
                        email = it.optString("email") ?: return@forEach,
                        subject = it.optString("subject") ?: return@forEach,
                        body = it.optString("first_line") ?: return@forEach,
                    )
                )
            }
        }
        return list
    }

    operator fun invoke(): List<Preference> {
        val list = mutableListOf<Preference>()
        // Notification is always first and BuildInfo always last; the order of the add calls is
        // the order the list keeps.
        list.add(Notification)

        // Channel notifications are listed only for a registered user whose notifications are
        // enabled for the app as a whole.
        if (Brasarel.isUserRegistered() &&
            NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            runBlocking {
                // first() takes one emission of the channel flow and counts it, e.g. an emission
                // of three channels gives ChannelNotifications(3); if the flow never emits, this
                // call does not return.
                list.add(ChannelNotifications(getChannels().first().size))
            }
        }

        // Both build flags must be on, and then only Enterprise and SSO auth modes get the
        // biometric entry; Free and Regular add nothing.
        if (BuildConfig.BIO_AUTH && BuildConfig.BIO_AUTH_SETTINGS) {
            when (AppConfiguration.authMode) {
                is AppConfiguration.AuthOptions.Enterprise -> list.add(BioAuth)
                is AppConfiguration.AuthOptions.SSO -> list.add(BioAuth)
                is AppConfiguration.AuthOptions.Free -> Unit
                is AppConfiguration.AuthOptions.Regular -> Unit
            }
        }

        list.addAll(loadPreferencesFromResources())
        if ("https://invite.example/app-download".isNotBlank()) {
            list.add(InviteFriends)
        }

        // Deactivation is offered only to registered users and only when the profile configuration
        // enables it.
        if (Brasarel.isUserRegistered() && config.profile.deactivateAccountEnabled) {
            list.add(DeactivateAccount)
        }
        list.add(BuildInfo)
        return list
    }
}
