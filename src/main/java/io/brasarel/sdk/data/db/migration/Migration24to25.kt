/*
 * Rebuilds posts, items and feed for version 25 with a composite primary key on id and story_id,
 * since SQLite cannot change a table's primary key in place. Each table gets an identically shaped
 * _copy, its rows are copied across by explicit column lists, the originals are dropped, and the
 * copies are renamed to the old names. Copying finishes before any drop, and the renames come
 * last, so data is never left only in a table about to be dropped.
 */
package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration24to25 : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Two posts may now share an id as long as their story_id differs. headline and the four
        // author columns are the only nullable ones, so a NULL in any other column of the old
        // posts table aborts the copy below with a NOT NULL error; IF NOT EXISTS means a
        // posts_copy left from an earlier run is reused as it is.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `posts_copy` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`channel` INTEGER NOT NULL, " +
                    "`created_at` INTEGER NOT NULL, " +
                    "`updated_at` INTEGER NOT NULL, " +
                    "`published_at` INTEGER NOT NULL, " +
                    "`headline` TEXT, " +
                    "`content` TEXT NOT NULL, " +
                    "`comments` TEXT NOT NULL, " +
                    "`comments_count` INTEGER NOT NULL, " +
                    "`locale` TEXT NOT NULL, " +
                    "`version` TEXT NOT NULL, " +
                    "`pinned_to_newsfeed` INTEGER NOT NULL, " +
                    "`options_show_author` INTEGER NOT NULL, " +
                    "`options_show_comments` INTEGER NOT NULL, " +
                    "`options_show_reactions` INTEGER NOT NULL, " +
                    "`story_id` INTEGER NOT NULL, " +
                    "`story_name` TEXT NOT NULL, " +
                    "`author_id` INTEGER, " +
                    "`author_email` TEXT, " +
                    "`author_name` TEXT, " +
                    "`author_image` TEXT, " +
                    "`permissions_allow_to_delete` INTEGER NOT NULL, " +
                    "`permissions_allow_to_update` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`, `story_id`)" +
                    ")"
        )

        // items_copy repeats the posts_copy layout column for column, so the same NOT NULL and key
        // rules apply to attachment rows.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `items_copy` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`channel` INTEGER NOT NULL, " +
                    "`created_at` INTEGER NOT NULL, " +
                    "`updated_at` INTEGER NOT NULL, " +
                    "`published_at` INTEGER NOT NULL, " +
                    "`headline` TEXT, " +
                    "`content` TEXT NOT NULL, " +
                    "`comments` TEXT NOT NULL, " +
                    "`comments_count` INTEGER NOT NULL, " +
                    "`locale` TEXT NOT NULL, " +
                    "`version` TEXT NOT NULL, " +
                    "`pinned_to_newsfeed` INTEGER NOT NULL, " +
                    "`options_show_author` INTEGER NOT NULL, " +
                    "`options_show_comments` INTEGER NOT NULL, " +
                    "`options_show_reactions` INTEGER NOT NULL, " +
                    "`story_id` INTEGER NOT NULL, " +
                    "`story_name` TEXT NOT NULL, " +
                    "`author_id` INTEGER, " +
                    "`author_email` TEXT, " +
                    "`author_name` TEXT, " +
                    "`author_image` TEXT, " +
                    "`permissions_allow_to_delete` INTEGER NOT NULL, " +
                    "`permissions_allow_to_update` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`, `story_id`)" +
                    ")"
        )

        // feed_copy has the same layout again, which lets all three INSERT statements below share
        // one column list.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `feed_copy` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`channel` INTEGER NOT NULL, " +
                    "`created_at` INTEGER NOT NULL, " +
                    "`updated_at` INTEGER NOT NULL, " +
                    "`published_at` INTEGER NOT NULL, " +
                    "`headline` TEXT, " +
                    "`content` TEXT NOT NULL, " +
                    "`comments` TEXT NOT NULL, " +
                    "`comments_count` INTEGER NOT NULL, " +
                    "`locale` TEXT NOT NULL, " +
                    "`version` TEXT NOT NULL, " +
                    "`pinned_to_newsfeed` INTEGER NOT NULL, " +
                    "`options_show_author` INTEGER NOT NULL, " +
                    "`options_show_comments` INTEGER NOT NULL, " +
                    "`options_show_reactions` INTEGER NOT NULL, " +
                    "`story_id` INTEGER NOT NULL, " +
                    "`story_name` TEXT NOT NULL, " +
                    "`author_id` INTEGER, " +
                    "`author_email` TEXT, " +
                    "`author_name` TEXT, " +
                    "`author_image` TEXT, " +
                    "`permissions_allow_to_delete` INTEGER NOT NULL, " +
                    "`permissions_allow_to_update` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`, `story_id`)" +
                    ")"
        )

        // Columns are named on both sides, so the copy does not depend on the order in which
        // columns were added, such as the flags appended in the 22 to 23 migration. With no
        // conflict clause, a repeated (id, story_id) pair in posts aborts the statement instead of
        // being skipped.
        database.execSQL(
            "INSERT INTO `posts_copy` (" +
                " `id`, `position`, `channel`, `created_at`, `updated_at`, `published_at`, `headline`, `content`, `comments`, `comments_count`, `locale`, `version`, `pinned_to_newsfeed`, `options_show_author`, `options_show_comments`, `options_show_reactions`, `story_id`, `story_name`, `author_id`, `author_email`, `author_name`, `author_image`, `permissions_allow_to_delete`, `permissions_allow_to_update` " +
                ") SELECT " +
                " `id`, `position`, `channel`, `created_at`, `updated_at`, `published_at`, `headline`, `content`, `comments`, `comments_count`, `locale`, `version`, `pinned_to_newsfeed`, `options_show_author`, `options_show_comments`, `options_show_reactions`, `story_id`, `story_name`, `author_id`, `author_email`, `author_name`, `author_image`, `permissions_allow_to_delete`, `permissions_allow_to_update` " +
                " from posts"
        )

        // items rows keep their ids, so message.attachment_id still matches them after the rename.
        database.execSQL(
            "INSERT INTO `items_copy` (" +
                " `id`, `position`, `channel`, `created_at`, `updated_at`, `published_at`, `headline`, `content`, `comments`, `comments_count`, `locale`, `version`, `pinned_to_newsfeed`, `options_show_author`, `options_show_comments`, `options_show_reactions`, `story_id`, `story_name`, `author_id`, `author_email`, `author_name`, `author_image`, `permissions_allow_to_delete`, `permissions_allow_to_update` " +
                ") SELECT " +
                " `id`, `position`, `channel`, `created_at`, `updated_at`, `published_at`, `headline`, `content`, `comments`, `comments_count`, `locale`, `version`, `pinned_to_newsfeed`, `options_show_author`, `options_show_comments`, `options_show_reactions`, `story_id`, `story_name`, `author_id`, `author_email`, `author_name`, `author_image`, `permissions_allow_to_delete`, `permissions_allow_to_update` " +
                " from items"
        )
        // feed is copied last with the same column list and the same failure rules.
        database.execSQL(
            "INSERT INTO `feed_copy` (" +
                " `id`, `position`, `channel`, `created_at`, `updated_at`, `published_at`, `headline`, `content`, `comments`, `comments_count`, `locale`, `version`, `pinned_to_newsfeed`, `options_show_author`, `options_show_comments`, `options_show_reactions`, `story_id`, `story_name`, `author_id`, `author_email`, `author_name`, `author_image`, `permissions_allow_to_delete`, `permissions_allow_to_update` " +
                ") SELECT " +
                " `id`, `position`, `channel`, `created_at`, `updated_at`, `published_at`, `headline`, `content`, `comments`, `comments_count`, `locale`, `version`, `pinned_to_newsfeed`, `options_show_author`, `options_show_comments`, `options_show_reactions`, `story_id`, `story_name`, `author_id`, `author_email`, `author_name`, `author_image`, `permissions_allow_to_delete`, `permissions_allow_to_update` " +
                " from feed"
        )
        // The drops run only after all three copies have succeeded; DROP TABLE also removes the
        // old tables' indexes and triggers, and the copies define no index beyond the primary key.
        database.execSQL("DROP TABLE posts")
        database.execSQL("DROP TABLE items")
        database.execSQL("DROP TABLE feed")

        // The renames give back the names that the entities and messages_view refer to.
        // Legacy rename mode keeps SQLite from checking views while their tables are missing.
        database.execSQL("PRAGMA legacy_alter_table = ON")
        database.execSQL("ALTER TABLE posts_copy RENAME TO posts")
        database.execSQL("ALTER TABLE items_copy RENAME TO items")
        database.execSQL("ALTER TABLE feed_copy RENAME TO feed")
        // Legacy mode is switched off again so later ALTER TABLE statements on this connection get
        // the normal rename checks.
        database.execSQL("PRAGMA legacy_alter_table = OFF")

    }
}
