/*
 * Adds a NOT NULL channel notification flag to channels for version 22, defaulting to 1 so
 * existing channels read as allowing channel notifications.
 */
package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration21to22 : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE `channels` ADD `notification_preferences_allow_channel_notifications` INTEGER NOT NULL DEFAULT 1"
        )
    }
}
