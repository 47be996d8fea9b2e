package io.brasarel.sdk

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import io.brasarel.sdk.net.apis.UserService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

/**
 * Fetches the organisation's settings (GET organisation) and keeps what TConfiguration reads.
 */
class ConfigurationManager : KoinComponent {

    /** Throws when the request fails, so OrganisationSettingsSyncTask reports a failure. */
    suspend fun sync() {
        val remote = get<Retrofit>().create(UserService::class.java).getRemoteConfiguration()
        prefs(get()).edit { putBoolean(KEY_HAS_PINNED, remote.pinnedTab) }
    }

    companion object {
        internal const val KEY_HAS_PINNED = "has_pinned_tag"

        fun create() = ConfigurationManager()

        internal fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences("${context.packageName}.org_configuration", Context.MODE_PRIVATE)
    }
}
