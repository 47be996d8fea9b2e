package io.brasarel.sdk

import android.content.Context
import io.brasarel.config.Configuration
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * What the sdk reads about the app and its organisation. Every value is read when asked, from the
 * app's Configuration (registered in Koin) or from the organisation settings that
 * ConfigurationManager.sync() last stored, so a changed setting applies at once.
 */
class TConfiguration : KoinComponent {
    private val config: Configuration get() = get()

    /** Server base URL: the app's api host (system property brasarel.api.host, see the app). */
    val api_host: String get() = config.api.host

    /** No organisation token is configured: the header is then left off. */
    val api_org: String get() = ""

    val app_id: String get() = get<Context>().packageName

    val app_ver: String get() = config.app.version

    /** Blank: chat messages are not encrypted. */
    val chat_cipherkey: String get() = ""

    val chat_enabled: Boolean get() = config.chat.isEnabled

    /** Web domain under which each channel has its subdomain. */
    val domain: String get() = config.deepLinks.fullDomain

    /** The organisation's "hasPinnedMixes" setting, as last synced. */
    val hasPinnedTag: Boolean get() = ConfigurationManager.prefs(get()).getBoolean(ConfigurationManager.KEY_HAS_PINNED, false)

    val ui = UI(AppUI(demoBadgeEnabled = false))

    class UI(val appUI: AppUI)
    class AppUI(val demoBadgeEnabled: Boolean)
}
