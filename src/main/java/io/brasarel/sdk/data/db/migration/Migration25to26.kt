/*
 * Runs the same CREATE TABLE IF NOT EXISTS for post_search_queries as version 24, so the table is
 * added only where it is still missing.
 */
package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration25to26 : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `post_search_queries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `query` TEXT NOT NULL, `last_queries` INTEGER NOT NULL, `pinned` INTEGER NOT NULL)"
        )
    }

}
