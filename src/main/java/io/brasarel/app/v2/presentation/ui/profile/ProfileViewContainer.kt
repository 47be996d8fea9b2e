/*
 * Binds a User onto a view-binding profile layout: avatar, name, role, bio, social link icons and
 * labelled info rows. Fields whose value is null or blank are hidden. fill does the binding
 * through two private helpers, one for clickable social icons and one for label/value row pairs.
 * The edit button is set up separately, through a click hook and a visibility toggle.
 */
package io.brasarel.app.v2.presentation.ui.profile

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.databinding.ViewUserProfileBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.extentions.openFacebookProfile
import io.brasarel.app.extentions.openInstagramProfile
import io.brasarel.app.extentions.openLinkedInProfile
import io.brasarel.app.extentions.openSnapchatProfile
import io.brasarel.app.extentions.openTiktokProfile
import io.brasarel.app.extentions.openTwitterProfile
import io.brasarel.app.extentions.openYoutubeProfile
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.entities.User

class ProfileViewContainer(val binding: ViewUserProfileBinding) {

    /**
     * Shows the icon only for a non-blank link. The early return means a hidden icon is given no
     * new click listener, and past it the captured link is smart-cast to a non-null String for the
     * callback.
     */
    private fun fillSocialLink(imageView: ImageView, link: String?, block: (Context, String) -> Unit) {
        imageView.visibility = if (link.isNullOrBlank()) View.GONE else View.VISIBLE
        if (link.isNullOrBlank()) return

        imageView.setOnClickListener {
            block.invoke(it.context, link)
        }
    }


    /**
     * Label and value always share one visibility, shown only when display is true and the value
     * is not null or blank. For example, an email row stays hidden when displayUserEmail is false
     * even if the user has an email, though its text is still set.
     */
    private fun fillUserInfo(labels: Pair<TextView, TextView>, value: String?, display: Boolean = true) {
        labels.first.visibility = if (display && value.isNotNullOrBlank()) View.VISIBLE else View.GONE
        labels.second.visibility = if (display && value.isNotNullOrBlank()) View.VISIBLE else View.GONE
        labels.second.text = value
    }

    fun fill(user: User, displayUserEmail: Boolean) {
        binding.userAvatar.loadCircleAvatar(user.name, user.avatar, true)
        binding.userName.text = user.name
        // A null role falls back to the Reader string resource.
        binding.userRole.setText(user.role?.resId ?: User.Role.Reader.resId)
        binding.userBio.text = user.bio
        binding.userBio.visibility = if (user.bio.isNullOrBlank()) View.GONE else View.VISIBLE

        fillSocialLink(binding.imFacebook, user.links.facebook) { ctx, it -> ctx.intents.openFacebookProfile(it) }
        fillSocialLink(binding.imInstagram, user.links.instagram) { ctx, it -> ctx.intents.openInstagramProfile(it) }
        fillSocialLink(binding.imYoutube, user.links.youtube) { ctx, it -> ctx.intents.openYoutubeProfile(it) }
        fillSocialLink(binding.imTiktok, user.links.tiktok) { ctx, it -> ctx.intents.openTiktokProfile(it) }
        fillSocialLink(binding.imTwitter, user.links.twitter) { ctx, it -> ctx.intents.openTwitterProfile(it) }
        fillSocialLink(binding.imSnapchat, user.links.snapchat) { ctx, it -> ctx.intents.openSnapchatProfile(it) }
        fillSocialLink(binding.imLinkedIn, user.links.linkedin) { ctx, it -> ctx.intents.openLinkedInProfile(it) }

        // Only the email row is gated by the caller's flag; the other rows use the default display
        // of true.
        fillUserInfo(binding.labelEmail to binding.tvEmail, user.email, displayUserEmail)
        fillUserInfo(binding.labelPhone to binding.tvPhone, user.phone)
        fillUserInfo(binding.labelPosition to binding.tvPosition, user.position)
        fillUserInfo(binding.labelDepartment to binding.tvDepartment, user.department)
        fillUserInfo(binding.labelLocation to binding.tvLocation, user.location.text)


    }

    /**
     * Each call replaces any earlier listener on editProfile and passes the clicked view to block.
     */
    fun onProfileEditClick(block: (View) -> Unit) {
        binding.editProfile.setOnClickListener {
            block.invoke(it)
        }
    }

    fun setShowProfileEditButton(show: Boolean) {
        binding.editProfile.visibility = if (show) View.VISIBLE else View.GONE
    }


}
