/*
 * Creates the post_search_queries table at version 24, with an autoincrement id, a non-null query
 * text and integer last_queries and pinned columns.
 */
package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration23to24 : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `post_search_queries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `query` TEXT NOT NULL, `last_queries` INTEGER NOT NULL, `pinned` INTEGER NOT NULL)"
        )
    }

}
