package io.brasarel.sdk.sync

import android.content.Context
import android.content.SharedPreferences

/** The sync task's own preferences file, where it keeps the time of its last successful run. */
internal fun createPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences("${context.packageName}.${OrganisationSettingsSyncTask.TAG}", Context.MODE_PRIVATE)
