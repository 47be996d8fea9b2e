/*
 * Declares loading a PreferenceEntity list by Int resource id, declared as throwing IOException.
 */
package io.brasarel.sdk.v2.domain.repos

import io.brasarel.sdk.v2.domain.entities.PreferenceEntity
import java.io.IOException

interface PreferencesRepository {

    @Throws(IOException::class)
    fun loadPreferences(resId: Int): List<PreferenceEntity>

}
