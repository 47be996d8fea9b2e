/*
 * Creates the media_playback_info table for version 33. It is keyed by integer id, with story_id,
 * title, optional subtitle and image, state, is_muted, position, duration and a REAL speed.
 */
package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration32to33 : Migration(32, 33) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("CREATE TABLE IF NOT EXISTS `media_playback_info` (`id` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `image` TEXT, `state` INTEGER NOT NULL, `is_muted` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `speed` REAL NOT NULL, PRIMARY KEY(`id`))")
    }
}
