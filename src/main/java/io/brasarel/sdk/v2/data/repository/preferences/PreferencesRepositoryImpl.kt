/*
 * Builds preference entries from a raw JSON resource. The text is read as UTF-8 and parsed with
 * the shared Gson instance into an array. Each object is then mapped by its "type" field to a link
 * or email preference.
 */
package io.brasarel.sdk.v2.data.repository.preferences

import android.content.Context
import com.google.gson.JsonArray
import io.brasarel.sdk.GSON
import io.brasarel.sdk.v2.domain.entities.PreferenceEntity
import io.brasarel.sdk.v2.domain.repos.PreferencesRepository

internal class PreferencesRepositoryImpl(
    private val context: Context,
) : PreferencesRepository {

    override fun loadPreferences(resId: Int): List<PreferenceEntity> {
        val text = context.resources
            .openRawResource(resId)
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
        val preferences = GSON.instance().fromJson(text, JsonArray::class.java)
        // mapNotNull drops entries whose type is neither "link" nor "email", so a "toggle" entry
        // is skipped. A non-object element, or a known type missing one of its fields, throws
        // instead.
        return preferences.mapNotNull { element ->
            element.asJsonObject.run {
                val type = get("type").asString
                // Every entry must carry a title, whatever its type
                val title = get("title").asString
                when (type) {
                    "link" -> PreferenceEntity.LinkPreference(
                        title = title,
                        link = get("link").asString,
                    )
                    "email" -> PreferenceEntity.EmailPreference(
                        title = title,
                        email = get("email").asString,
                        subject = get("subject").asString,
                        body = get("first_line").asString,
                    )
                    else -> null
                }
            }
        }
    }
}
