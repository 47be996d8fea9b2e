/*
 * Fills a demo user profile view from a User: a circular avatar, the name, a bio that is hidden
 * when blank, and six social-network icons. Each icon goes through fillSocialLink, which shows the
 * icon only when its link is non-blank. It then makes a click open that profile through the
 * matching intents helper, using the clicked view's context.
 */
package io.brasarel.app.v2.presentation.ui.profile

import android.content.Context
import android.widget.ImageView
import androidx.core.view.isVisible
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.databinding.ViewDemoUserProfileBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.extentions.openFacebookProfile
import io.brasarel.app.extentions.openInstagramProfile
import io.brasarel.app.extentions.openSnapchatProfile
import io.brasarel.app.extentions.openTiktokProfile
import io.brasarel.app.extentions.openTwitterProfile
import io.brasarel.app.extentions.openYoutubeProfile
import io.brasarel.app.v2.entities.User

class DemoProfileViewContainer(val binding: ViewDemoUserProfileBinding) {
    /**
     * A null or blank link hides the icon and returns early, so no click listener is attached.
     * Otherwise the link is smart-cast to non-null and passed to block together with the clicked
     * view's context.
     */
    private fun fillSocialLink(
        fillSocialLink: ImageView,
        link: String?,
        block: (context: Context, link: String) -> Unit
    ) {
        fillSocialLink.isVisible = !link.isNullOrBlank()
        if (link.isNullOrBlank()) return
        fillSocialLink.setOnClickListener {
            block(it.context, link)
        }
    }

    fun fill(user: User) {
        binding.apply {
            demoUserAvatar.loadCircleAvatar(user.name, user.avatar, true)
            demoUserName.setText(user.name)
            demoUserBio.setText(user.bio)
            // The bio text is set first, and a null or blank bio then hides the view.
            demoUserBio.isVisible = !user.bio.isNullOrBlank()

            // Each call pairs one icon with one link field. For example, a blank twitter link
            // hides only demoImTwitter, while each other icon depends on its own link.
            fillSocialLink(demoImFacebook, user.links.facebook) { context, link ->
                context.intents.openFacebookProfile(link)
            }
            fillSocialLink(demoImInstagram, user.links.instagram) { context, link ->
                context.intents.openInstagramProfile(link)
            }
            fillSocialLink(demoImYoutube, user.links.youtube) { context, link ->
                context.intents.openYoutubeProfile(link)
            }
            fillSocialLink(demoImTiktok, user.links.tiktok) { context, link ->
                context.intents.openTiktokProfile(link)
            }
            fillSocialLink(demoImTwitter, user.links.twitter) { context, link ->
                context.intents.openTwitterProfile(link)
            }
            fillSocialLink(demoImSnapchat, user.links.snapchat) { context, link ->
                context.intents.openSnapchatProfile(link)
            }
        }
    }
}
