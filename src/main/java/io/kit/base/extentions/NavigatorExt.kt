/*
 * Opens the system notification settings screen for this app, choosing intent extras by platform
 * version.
 */
package io.kit.base.extentions

import android.content.Context
import android.content.Intent
import android.os.Build

fun Context.openNotificationsSettings() = with(Intent()) {
    when {
        // From Android O the package is passed under the provider extra key; older versions get
        // the package name and uid under separate keys, with the same action.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
        }
        else -> {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", packageName)
            putExtra("app_uid", applicationInfo.uid)
        }
    }
    startActivity(this)
}
