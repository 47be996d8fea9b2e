package io.brasarel.base

import androidx.navigation.NavDeepLinkRequest
import io.brasarel.navigation.Deeplinks

/** Utility to create a [Deeplinks.AppLink] to a *user* profile page */
fun Profile(userId: Long, enableCreateChat: Boolean = true): NavDeepLinkRequest = Deeplinks.AppLink(
    "https://${AppConfig.APP_DOMAIN}/apps/posts/users/$userId",
    false
)
