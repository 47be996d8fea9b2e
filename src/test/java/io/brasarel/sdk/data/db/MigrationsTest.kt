/*
 * Checks the Room migrations returned by dbMigrations without opening Room. One test checks that
 * their versions chain unbroken from 21 to 34. The others run migrations by hand on an empty
 * in-memory SQLite database made by emptyDatabaseAt. The last test builds a version 22 schema by
 * hand and seeds one chat whose message attaches a post. After each migration from 22 upward, it
 * reads the attachment's comment and reaction flags through the rebuilt views.
 */
package io.brasarel.sdk.data.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import io.brasarel.sdk.data.db.migration.Migration32to33
import io.brasarel.sdk.data.db.migration.dbMigrations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each test opens and closes its own in-memory helper; nothing is shared between tests.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationsTest {

    @Test
    fun migrationsChainEveryVersionFrom21To34() {
        val migrations = dbMigrations()
        assertEquals(21, migrations.first().startVersion)
        assertEquals(34, migrations.last().endVersion)
        // Each step must start where the previous one ended, for example 21→22 followed by 22→23;
        // a gap or overlap fails here.
        migrations.toList().zipWithNext().forEach { (a, b) -> assertEquals(a.endVersion, b.startVersion) }
    }

    /** An empty in-memory database that reports the given schema version. */
    private fun emptyDatabaseAt(version: Int): SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(version) {
                // Both callbacks are empty, so the schema comes only from the migration or the SQL
                // each test runs.
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
    )

    @Test
    fun migration32to33AddsTheMediaPlaybackTable() {
        val helper = emptyDatabaseAt(32)
        val db = helper.writableDatabase
        // Only this one migration runs on an empty version 32 database, so the insert below
        // succeeding shows it created media_playback_info with these columns.
        Migration32to33().migrate(db)
        db.execSQL("INSERT INTO media_playback_info (id, story_id, title, state, is_muted, position, duration, speed) VALUES (1, 2, 'T', 0, 0, 0, 1000, 1.0)")
        db.query("SELECT title, speed FROM media_playback_info WHERE id = 1").use {
            assertTrue(it.moveToFirst())
            assertEquals("T", it.getString(0))
            // A delta of 0.0 requires the stored 1.0 to read back exactly.
            assertEquals(1.0, it.getDouble(1), 0.0)
        }
        helper.close()
    }

    @Test
    fun anAttachmentKeepsItsOwnReactionsSettingThroughEveryMigration() {
        val helper = emptyDatabaseAt(22)
        val db = helper.writableDatabase
        // The version 22 tables the chat views read, with the old posts/items/feed layout.
        val postColumns = "`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, " +
            "`updated_at` INTEGER NOT NULL, `published_at` INTEGER NOT NULL, `headline` TEXT, `content` TEXT NOT NULL, `comments` TEXT NOT NULL, " +
            "`comments_count` INTEGER NOT NULL, `locale` TEXT NOT NULL, `version` TEXT NOT NULL, `options_show_author` INTEGER NOT NULL, " +
            "`options_show_comments` INTEGER NOT NULL, `options_show_reactions` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `story_name` TEXT NOT NULL, " +
            "`author_id` INTEGER, `author_email` TEXT, `author_name` TEXT, `author_image` TEXT, PRIMARY KEY(`id`)"
        // All three tables get the same old column layout; only items receives a row.
        listOf("posts", "items", "feed").forEach { db.execSQL("CREATE TABLE `$it` ($postColumns)") }
        db.execSQL("CREATE TABLE `message` (`id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `type` TEXT NOT NULL, `created` INTEGER NOT NULL, `text` TEXT NOT NULL, `author_id` INTEGER NOT NULL, `author_name` TEXT NOT NULL, `attachment_id` INTEGER, `chat_info_name` TEXT, `chat_info_description` TEXT, `chat_info_accessType` TEXT, `members_info_ids` TEXT, `members_info_names` TEXT, `pinned_story_id` INTEGER, `pinned_story_channel_id` INTEGER, `pinned_story_title` TEXT, `pinned_story_subtitle` TEXT, `pinned_post_id` INTEGER, `pinned_post_story_id` INTEGER, `pinned_post_channel_id` INTEGER, `pinned_post_title` TEXT, `pinned_post_type` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE `chats` (`id` INTEGER NOT NULL, `channel_id` INTEGER, `name` TEXT NOT NULL, `description` TEXT, `type` TEXT NOT NULL, `access_type` TEXT NOT NULL, `permissions` TEXT NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `receive_push` INTEGER NOT NULL, `image` TEXT, `users_count` INTEGER NOT NULL, `recipient_id` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE `members` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE `read_receipts` (`chat_id` INTEGER NOT NULL, `self` INTEGER, `other` INTEGER, PRIMARY KEY(`chat_id`))")
        db.execSQL("CREATE TABLE `chat_user_info` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `user_avatar` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE `message_actions` (`message_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `action` TEXT NOT NULL, `timetoken` INTEGER NOT NULL, PRIMARY KEY(`message_id`, `user_id`, `type`))")
        db.execSQL("CREATE TABLE `deleted_messages` (`message_id` INTEGER NOT NULL, PRIMARY KEY(`message_id`))")
        // These views select only a constant. The queries below find the attachment columns only
        // if each migration leaves views that define them.
        db.execSQL("CREATE VIEW `messages_view` AS SELECT 1")
        db.execSQL("CREATE VIEW `chats_preview` AS SELECT 1")
        // A chat whose last message attaches a post that shows comments but hides reactions.
        db.execSQL("INSERT INTO items VALUES (10, 0, 1, 0, 0, 0, 'Menu', '{}', '[]', 0, 'en', '1', 1, 1, 0, 0, 'Mix', NULL, NULL, NULL, NULL)")
        db.execSQL("INSERT INTO chats VALUES (3, 1, 'Team', NULL, 'group', 'private', '[]', 0, 0, 1, NULL, 2, NULL)")
        db.execSQL("INSERT INTO chat_user_info VALUES (1, 7, 'Me', NULL)")
        // attachment_id 10 points at the items row. In the column order above, that row's
        // options_show_author, options_show_comments and options_show_reactions hold 1, 1 and 0.
        db.execSQL("INSERT INTO message (id, chatId, type, created, text, author_id, author_name, attachment_id) VALUES (1, 3, 'attachment', 0, 'See this', 8, 'Ann', 10)")

        // Migrations apply in list order, which the first test checks as a chain. Starting at 22
        // matches the schema built here.
        dbMigrations().filter { it.startVersion >= 22 }.forEach { migration ->
            migration.migrate(db)
            // The views are checked after every step, not only the last, so the step named in a
            // failure message is the first whose views stop showing comments as 1 and reactions as
            // 0.
            val step = "after ${migration.startVersion} to ${migration.endVersion}"
            db.query("SELECT attachment_options_show_comments, attachment_options_show_reactions FROM messages_view WHERE id = 1").use {
                assertTrue(step, it.moveToFirst())
                assertEquals("comments shown $step", 1, it.getInt(0))
                assertEquals("reactions hidden $step", 0, it.getInt(1))
            }
            // The preview view names chat columns with a c_ prefix and last-message columns with
            // m_, as the queried names show.
            db.query("SELECT m_attachment_options_show_comments, m_attachment_options_show_reactions FROM chats_preview WHERE c_id = 3").use {
                assertTrue(step, it.moveToFirst())
                assertEquals("preview comments shown $step", 1, it.getInt(0))
                assertEquals("preview reactions hidden $step", 0, it.getInt(1))
            }
        }
        helper.close()
    }
}
