/*
 * Turns each upstream value, cast to a nullable User, into a pair of an incomplete-profile flag
 * and a " | "-joined text of labels for missing fields, then forwards that pair downstream. Each
 * label is read from application string resources. A field adds its label only when it is blank
 * and its Config.Profile entry is editable. The flag comes from the view model's completed-field
 * count against its total field count.
 */
package io.brasarel.app.v2.presentation.ui.user

import android.app.Application
import io.brasarel.app.configs.Config
import io.brasarel.app.v2.entities.User
import kotlinx.coroutines.flow.FlowCollector

class MissingFieldsCollector<T>(
    private val collector: FlowCollector<Pair<Boolean, String?>>,
    private val application: Application,
    private val model: UserProfileViewModel
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
	
		// A null value yields false with no hint text, and any non-null value that is not a User
		// fails the cast.
		val out = when (val user = value as User?) {
			null -> false to null
			else -> {
				// Only the current user's own profile is checked, and any other user gets the same
				// false and null result as a null value.
				if (!user.isMe) false to null else {
					val hints = mutableListOf<String>()

					// The avatar check uses isNullOrEmpty and does not depend on Config, unlike
					// the checks below. Hints keep the order of these checks.
					if (user.avatar.isNullOrEmpty()) hints.add(application.getString(io.brasarel.app.R.string.profile_hint_missing_photo))
					
					if (user.links.facebook.isNullOrBlank() && Config.Profile.Facebook.editable) hints.add(application.getString(io.brasarel.app.R.string.label_user_profile_facebook))
					if (user.links.instagram.isNullOrBlank() && Config.Profile.Instagram.editable) hints.add(application.getString(io.brasarel.app.R.string.label_user_profile_instagram))
					if (user.links.youtube.isNullOrBlank() && Config.Profile.Youtube.editable) hints.add(application.getString(io.brasarel.app.R.string.label_user_profile_youtube))
					if (user.links.tiktok.isNullOrBlank() && Config.Profile.Tiktok.editable) hints.add(application.getString(io.brasarel.app.R.string.label_user_profile_tiktok))
					if (user.links.twitter.isNullOrBlank() && Config.Profile.Twitter.editable) hints.add(application.getString(io.brasarel.app.R.string.label_user_profile_twitter))
					if (user.links.snapchat.isNullOrBlank() && Config.Profile.Snapchat.editable) hints.add(application.getString(io.brasarel.app.R.string.label_user_profile_snapchat))
					if (user.links.linkedin.isNullOrBlank() && Config.Profile.LinkedIn.editable) hints.add(application.getString(io.brasarel.app.R.string.label_user_profile_linkedin))
					
					if (user.phone.isNullOrBlank() && Config.Profile.Phone.editable) hints.add(application.getString(io.brasarel.app.R.string.label_user_profile_phone))
					if (user.bio.isNullOrBlank() && Config.Profile.Bio.editable) hints.add(application.getString(io.brasarel.app.R.string.profile_bio))
					if (user.position.isNullOrBlank() && Config.Profile.Position.editable) hints.add(application.getString(io.brasarel.app.R.string.profile_position))
					if (user.department.isNullOrBlank() && Config.Profile.Department.editable) hints.add(application.getString(io.brasarel.app.R.string.profile_department))
					
					// Location counts as missing only when city, country, state and text are all
					// blank, so one filled part suppresses the hint.
					if (
						listOf(user.location.city, user.location.country,user.location.state, user.location.text)
							.all { it.isNullOrBlank() }
						&& Config.Profile.Location.editable
					) hints.add(application.getString(io.brasarel.app.R.string.profile_location))
					
					// Profile counts as incomplete without an avatar or with at most half of the fields filled
					(
						user.avatar.isNullOrEmpty() ||
						model.getCompletedFields(user).toFloat() / model.userFieldsCount <= .5f
					) to hints.joinToString(" | ")
				}
			}
		}
		
		// For the user's own profile the text is never null and is empty when no hint applies. The
		// flag is true when the avatar is missing or when the completed share is at most half. For
		// example, 5 of 10 fields gives 0.5, so the flag is true, while 6 of 10 gives false.
		collector.emit(out)
	
    }
}
