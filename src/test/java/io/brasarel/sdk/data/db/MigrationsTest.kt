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

@RunWith(RobolectricTestRunner::class)
class MigrationsTest {

    @Test
    fun migrationsChainEveryVersionFrom21To34() {
        val migrations = dbMigrations()
        assertEquals(21, migrations.first().startVersion)
        assertEquals(34, migrations.last().endVersion)
        migrations.toList().zipWithNext().forEach { (a, b) -> assertEquals(a.endVersion, b.startVersion) }
    }

    @Test
    fun migration32to33AddsTheMediaPlaybackTable() {
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                .name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(32) {
                    override fun onCreate(db: SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                })
                .build()
        )
        val db = helper.writableDatabase
        Migration32to33().migrate(db)
        db.execSQL("INSERT INTO media_playback_info (id, story_id, title, state, is_muted, position, duration, speed) VALUES (1, 2, 'T', 0, 0, 0, 1000, 1.0)")
        db.query("SELECT title, speed FROM media_playback_info WHERE id = 1").use {
            assertTrue(it.moveToFirst())
            assertEquals("T", it.getString(0))
            assertEquals(1.0, it.getDouble(1), 0.0)
        }
        helper.close()
    }
}
