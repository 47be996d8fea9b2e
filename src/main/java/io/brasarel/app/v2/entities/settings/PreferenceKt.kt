/*
 * Maps SDK preference entities onto the app's Preference types field by field; Java sees these
 * functions as PreferenceKt.
 */
@file:JvmName("PreferenceKt")

package io.brasarel.app.v2.entities.settings

import io.brasarel.sdk.v2.domain.entities.PreferenceEntity

fun PreferenceEntity.toPreference(): Preference {

    // With no else, this when compiles only if these branches cover every PreferenceEntity
    // subtype.
    return when (this) {

        is PreferenceEntity.LinkPreference -> this.toPreference()
        is PreferenceEntity.EmailPreference -> this.toPreference()
    }
}

fun PreferenceEntity.LinkPreference.toPreference(): Preference.LinkPreference {

    return Preference.LinkPreference(title = this.title,
                                    link = this.link)
}

fun PreferenceEntity.EmailPreference.toPreference(): Preference.EmailPreference {

    return Preference.EmailPreference(title = this.title,
                                      email = this.email,
                                      subject = this.subject,
                                      body = this.body)
}
