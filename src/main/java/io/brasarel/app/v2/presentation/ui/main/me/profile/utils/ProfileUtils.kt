/*
 * Measures how complete a user profile is and lists what is missing, against the `editable` flags
 * in `Config.Profile`. `missingFields` collects a label for each blank editable field, and always
 * checks the avatar. It then rates urgency as the ratio of `getCompletedFields` to
 * `getUserFieldsCount`. All three functions walk the same twelve fields with the same editable
 * checks. A new profile field has to be added to each of them, or the ratio goes out of step with
 * the list.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile.utils

import android.content.Context
import io.brasarel.app.R
import io.brasarel.app.configs.Config
import io.brasarel.app.configs.Config.Profile.Bio
import io.brasarel.app.configs.Config.Profile.Department
import io.brasarel.app.configs.Config.Profile.Facebook
import io.brasarel.app.configs.Config.Profile.Instagram
import io.brasarel.app.configs.Config.Profile.LinkedIn
import io.brasarel.app.configs.Config.Profile.Location
import io.brasarel.app.configs.Config.Profile.Phone
import io.brasarel.app.configs.Config.Profile.Position
import io.brasarel.app.configs.Config.Profile.Snapchat
import io.brasarel.app.configs.Config.Profile.Tiktok
import io.brasarel.app.configs.Config.Profile.Twitter
import io.brasarel.app.configs.Config.Profile.Youtube
import io.brasarel.app.v2.entities.User

/**
 * Counts filled fields whose config is editable, from 0 to 12, so it never exceeds
 * `getUserFieldsCount`. Blank strings count as empty.
 */
private fun getCompletedFields(u: User): Int {
    var count = 0

    if (!u.links.facebook.isNullOrBlank() && Config.Profile.Facebook.editable) {
        count++
    }
    if (!u.links.instagram.isNullOrBlank() && Config.Profile.Instagram.editable) {
        count++
    }
    if (!u.links.youtube.isNullOrBlank() && Config.Profile.Youtube.editable) {
        count++
    }
    if (!u.links.tiktok.isNullOrBlank() && Config.Profile.Tiktok.editable) {
        count++
    }
    if (!u.links.twitter.isNullOrBlank() && Config.Profile.Twitter.editable) {
        count++
    }
    if (!u.links.snapchat.isNullOrBlank() && Config.Profile.Snapchat.editable) {
        count++
    }
    if (!u.links.linkedin.isNullOrBlank() && Config.Profile.LinkedIn.editable) {
        count++
    }
    if (!u.phone.isNullOrBlank() && Config.Profile.Phone.editable) {
        count++
    }

    if (!u.bio.isNullOrBlank() && Config.Profile.Bio.editable) {
        count++
    }
    if (!u.position.isNullOrBlank() && Config.Profile.Position.editable) {
        count++
    }
    if (!u.department.isNullOrBlank() && Config.Profile.Department.editable) {
        count++
    }

    // The four location parts count as one field, so any single filled part completes it.
    val locationFields = listOf(
        u.location.city,
        u.location.country,
        u.location.state,
        u.location.text
    )
    if (locationFields.any { !it.isNullOrBlank()} && Config.Profile.Location.editable) {
        count++
    }
    return count
}

/**
 * The denominator of the completeness ratio: how many of the twelve fields are editable under
 * current config. It does not depend on the user.
 */
private fun getUserFieldsCount(): Int {
    val editableFields = listOf(
        Facebook.editable,
        Instagram.editable,
        Youtube.editable,
        Tiktok.editable,
        Twitter.editable,
        Snapchat.editable,
        LinkedIn.editable,
        Phone.editable,
        Bio.editable,
        Position.editable,
        Department.editable,
        Location.editable
    )
    return editableFields.count { it }
}

/**
 * Returns (isUrgent, labels of missing fields joined by " | "). The string is empty when nothing
 * is missing.
 */
fun User.missingFields(context: Context): Pair<Boolean, String> {
    val missingFields = mutableListOf<String>()

    // Check all fields and add missing ones
    if (this.avatar.isNullOrEmpty()) {
        // The avatar is checked whatever the config says, and it is not part of the completeness
        // ratio. It uses `isNullOrEmpty`, so a whitespace-only avatar counts as present.
        missingFields.add(context.getString(R.string.profile_hint_missing_photo))
    }

    if (this.links.facebook.isNullOrBlank() && Facebook.editable) {
        missingFields.add(context.getString(R.string.label_user_profile_facebook))
    }
    if (this.links.instagram.isNullOrBlank() && Instagram.editable) {
        missingFields.add(context.getString(R.string.label_user_profile_instagram))
    }
    if (this.links.youtube.isNullOrBlank() && Youtube.editable) {
        missingFields.add(context.getString(R.string.label_user_profile_youtube))
    }
    if (this.links.tiktok.isNullOrBlank() && Tiktok.editable) {
        missingFields.add(context.getString(R.string.label_user_profile_tiktok))
    }
    if (this.links.twitter.isNullOrBlank() && Twitter.editable) {
        missingFields.add(context.getString(R.string.label_user_profile_twitter))
    }
    if (this.links.snapchat.isNullOrBlank() && Snapchat.editable) {
        missingFields.add(context.getString(R.string.label_user_profile_snapchat))
    }
    if (this.links.linkedin.isNullOrBlank() && LinkedIn.editable) {
        missingFields.add(context.getString(R.string.label_user_profile_linkedin))
    }
    if (this.phone.isNullOrBlank() && Phone.editable) {
        missingFields.add(context.getString(R.string.label_user_profile_phone))
    }
    if (this.bio.isNullOrBlank() && Bio.editable) {
        missingFields.add(context.getString(R.string.profile_bio))
    }
    if (this.position.isNullOrBlank() && Position.editable) {
        missingFields.add(context.getString(R.string.profile_position))
    }
    if (this.department.isNullOrBlank() && Department.editable) {
        missingFields.add(context.getString(R.string.profile_department))
    }
    val locationFields = listOf(
        this.location.city,
        this.location.country,
        this.location.state,
        this.location.text
    )
    // This is the inverse of the `any` check in `getCompletedFields`: location is missing only
    // when all four parts are blank.
    if (locationFields.all { it.isNullOrBlank() } && Location.editable) {
        missingFields.add(context.getString(R.string.profile_location))
    }

    // Dividing by a Float keeps the fraction. For example, 12 editable fields with 6 filled gives
    // 0.5 and is urgent, while 7 filled gives about 0.58 and is not. When no field is editable,
    // the count guard short-circuits and only the avatar decides.
    val isUrgent = this.avatar.isNullOrEmpty() || ((getUserFieldsCount() > 0) && getCompletedFields(this) / getUserFieldsCount()
        .toFloat() <= 0.50)

    return isUrgent to missingFields.joinToString(" | ")
}
