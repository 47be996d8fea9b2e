package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration

/** The schema migrations of the app database, from version 21 up to 34, in order. */
fun dbMigrations(): Array<Migration> = arrayOf(
    Migration21to22(), Migration22to23(), Migration23to24(), Migration24to25(),
    Migration25to26(), Migration26to27(), Migration27to28(), Migration28to29(),
    Migration29to30(), Migration30to31(), Migration31to32(), Migration32to33(),
    Migration33to34()
)
