/*
 * Exposes build-time feature flags for the profile screen and the add button. Each Profile entry
 * records whether that field may be edited, taken from its matching BuildConfig flag.
 * requireNonNull throws with the given message during enum initialisation if a flag is null, so
 * the first access to Profile fails instead of yielding a missing value.
 */
package io.brasarel.app.configs

import io.brasarel.app.BuildConfig
import java.util.Objects.requireNonNull

@Deprecated("")
object Config {

    val PINNED_ADD_BUTTON: Boolean = BuildConfig.PINNED_ADD_BUTTON
    val isProfileEditable = BuildConfig.EDIT_USER_PROFILE

    /**
     * editable reflects only the per-field flag. isProfileEditable is a separate switch that this
     * enum does not consult.
     */
    enum class Profile(val editable: Boolean) {
        Name(requireNonNull(BuildConfig.EDIT_NAME, "EDIT_NAME must not be null")),
        Bio(requireNonNull(BuildConfig.EDIT_BIO, "EDIT_BIO must not be null")),
        Email(requireNonNull(BuildConfig.EDIT_EMAIL, "EDIT_EMAIL must not be null")),
        Phone(requireNonNull(BuildConfig.EDIT_PHONE, "EDIT_PHONE must not be null")),
        Position(requireNonNull(BuildConfig.EDIT_POSITION, "EDIT_POSITION must not be null")),
        Department(requireNonNull(BuildConfig.EDIT_DEPARTMENT, "EDIT_DEPARTMENT must not be null")),
        Location(requireNonNull(BuildConfig.EDIT_LOCATION, "EDIT_LOCATION must not be null")),


        Facebook(requireNonNull(BuildConfig.EDIT_FACEBOOK, "EDIT_FACEBOOK must not be null")),
        Instagram(requireNonNull(BuildConfig.EDIT_INSTAGRAM, "EDIT_INSTAGRAM must not be null")),
        Youtube(requireNonNull(BuildConfig.EDIT_YOUTUBE, "EDIT_YOUTUBE must not be null")),
        Tiktok(requireNonNull(BuildConfig.EDIT_TIKTOK, "EDIT_TIKTOK must not be null")),
        Twitter(requireNonNull(BuildConfig.EDIT_TWITTER, "EDIT_TWITTER must not be null")),
        Snapchat(requireNonNull(BuildConfig.EDIT_SNAPCHAT, "EDIT_SNAPCHAT must not be null")),
        LinkedIn(requireNonNull(BuildConfig.EDIT_LINKEDIN, "EDIT_LINKEDIN must not be null")),
    }

}
