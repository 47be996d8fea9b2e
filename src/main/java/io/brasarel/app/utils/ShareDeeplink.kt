/*
 * Builds a post's share link from the app domain, channel, story id and post id.
 */
@file:JvmName("ShareUtilKt")

package io.brasarel.app.utils

import io.brasarel.base.AppConfig
import io.brasarel.sdk.data.db.tables.PostTable

val PostTable.deeplink get() = "https://${AppConfig.APP_DOMAIN}/apps/posts/${channel}/${story.id}/${id}"
