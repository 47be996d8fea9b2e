package io.brasarel.sdk.v2.data.db

import android.content.Context
import androidx.room.migration.Migration

/** Migrations of the v2 database; it is at its first version, so there are none yet. */
fun migrations(context: Context): Array<Migration> = emptyArray()
