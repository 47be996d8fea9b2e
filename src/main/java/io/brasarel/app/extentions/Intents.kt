/*
 * Extension properties hand out intent helpers for a Context or an Activity. Profile openers turn
 * a link or a bare user name into a full https URL and show it in a Custom Tab, and text sharing
 * goes through a system chooser.
 */
package io.brasarel.app.extentions

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ShareCompat

/**
 * Each access creates a new composer, and none is cached.
 */
val Context.intents get() = ContextIntentComposer(this)

/**
 * For an Activity receiver, Kotlin statically picks this more specific extension over the Context
 * one.
 */
val Activity.intents get() = ActivityIntentComposer(this)

fun ContextIntentComposer.openCustomTab(link: String) {
    CustomTabsIntent.Builder().build()
        .launchUrl(context, Uri.parse(link))
}

fun ContextIntentComposer.openFacebookProfile(link: String) {
    if (link.startsWith("https://")) {
        openCustomTab(link)
    } else if (link.startsWith("facebook.com")) {
        openCustomTab("https://" + link)
    } else {
        openCustomTab("https://facebook.com/$link")
    }
}

fun ContextIntentComposer.openInstagramProfile(link: String) {
    if (link.startsWith("https://")) {
        openCustomTab(link)
    } else if (link.startsWith("instagram.com")) {
        openCustomTab("https://" + link)
    } else {
        openCustomTab("https://instagram.com/$link")
    }
}

fun ContextIntentComposer.openSnapchatProfile(link: String) {
    if (link.startsWith("https://")) {
        openCustomTab(link)
    } else if (link.startsWith("snapchat.com")) {
        openCustomTab("https://" + link)
    } else {
        openCustomTab("https://snapchat.com/add/$link")
    }
}

fun ContextIntentComposer.openTwitterProfile(link: String) {
    if (link.startsWith("https://")) {
        openCustomTab(link)
    } else if (link.startsWith("twitter.com")) {
        openCustomTab("https://" + link)
    } else {
        openCustomTab("https://twitter.com/$link")
    }
}

fun ContextIntentComposer.openLinkedInProfile(link: String) {
    if (link.startsWith("https://")) {
        openCustomTab(link)
    } else if (link.startsWith("www.linkedin.com")) {
        openCustomTab("https://" + link)
    } else {
        openCustomTab("https://www.linkedin.com/in/$link")
    }
}

fun ContextIntentComposer.openTiktokProfile(link: String) {
    if (link.startsWith("https://")) {
        openCustomTab(link)
    } else if (link.startsWith("www.tiktok.com")) {
        openCustomTab("https://" + link)
    } else {
        openCustomTab("https://www.tiktok.com/$link")
    }
}

fun ContextIntentComposer.openYoutubeProfile(link: String) {
    if (link.startsWith("https://")) {
        openCustomTab(link)
    } else if (link.startsWith("youtube.com")) {
        openCustomTab("https://" + link)
    } else {
        openCustomTab("https://youtube.com/user/$link")
    }
}

fun ContextIntentComposer.shareText(message: String) {
    ShareCompat.IntentBuilder(context)
        .setType("text/*")
        .setText(message)
        .startChooser()
}
