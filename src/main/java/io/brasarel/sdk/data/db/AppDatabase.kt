/*
 * Declares the Room database, with one accessor per DAO, and builds it through create, which
 * registers the migrations from dbMigrations and uses the file named by NAME. Room generates the
 * accessor implementations, and callers get DAOs from the instance that create returns.
 */
package io.brasarel.sdk.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import io.brasarel.sdk.data.db.dao.AllPostsDao
import io.brasarel.sdk.data.db.dao.AppChatsDao
import io.brasarel.sdk.data.db.dao.AuthProviderDao
import io.brasarel.sdk.data.db.dao.ChannelDao
import io.brasarel.sdk.data.db.dao.ChatsDao
import io.brasarel.sdk.data.db.dao.FeedChatsCrossRefDao
import io.brasarel.sdk.data.db.dao.FeedDao
import io.brasarel.sdk.data.db.dao.FeedHStoryPostCrossRefDao
import io.brasarel.sdk.data.db.dao.ItemsDao
import io.brasarel.sdk.data.db.dao.MediaPlaybackDao
import io.brasarel.sdk.data.db.dao.MembersDao
import io.brasarel.sdk.data.db.dao.MessageActionDao
import io.brasarel.sdk.data.db.dao.MessagesDao
import io.brasarel.sdk.data.db.dao.MessagingDao
import io.brasarel.sdk.data.db.dao.PostReadStatusDao
import io.brasarel.sdk.data.db.dao.PostSearchQueryDao
import io.brasarel.sdk.data.db.dao.ReactionsDao
import io.brasarel.sdk.data.db.dao.ReceiptsDao
import io.brasarel.sdk.data.db.dao.RichTextDao
import io.brasarel.sdk.data.db.dao.StoriesDao
import io.brasarel.sdk.data.db.dao.TranslationDao
import io.brasarel.sdk.data.db.dao.UserInfoDao
import io.brasarel.sdk.data.db.migration.dbMigrations
import io.brasarel.sdk.data.db.notes.NotesDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun membersDao(): MembersDao

    abstract fun allPostsDao(): AllPostsDao

    abstract fun feedDao(): FeedDao

    abstract fun channelDao(): ChannelDao

    abstract fun chatsDao(): ChatsDao

    abstract fun messagesDao(): MessagesDao

    abstract fun userInfoDao(): UserInfoDao

    abstract fun itemsDao(): ItemsDao

    abstract fun reactionsDao(): ReactionsDao

    abstract fun postReadStatusDao(): PostReadStatusDao

    abstract fun receiptsDao(): ReceiptsDao

    abstract fun storiesDao(): StoriesDao

    abstract fun translationDao(): TranslationDao

    abstract fun richTextDao(): RichTextDao

    abstract fun notesDao(): NotesDao

    abstract fun actionsDao(): MessageActionDao

    abstract fun messagingDao(): MessagingDao

    abstract fun mediaPlaybackDao(): MediaPlaybackDao

    abstract fun postSearchQueryDao(): PostSearchQueryDao

    abstract fun appChatsDao(): AppChatsDao

    abstract fun feedHStoryPostCrossRefDao(): FeedHStoryPostCrossRefDao

    abstract fun feedChatsCrossRefDao(): FeedChatsCrossRefDao

    abstract fun authProviderDao(): AuthProviderDao

    companion object {

        const val VERSION = 34
        /**
         * Room uses this file name for the database it keeps in the app's database directory.
         */
        const val NAME = "test_app.db"

        /**
         * Each call builds a new database instance over the same file, so callers should keep a
         * single one. Room opens the file lazily on first access, not during build.
         */
        fun create(context: Context): AppDatabase {
            // The spread operator passes the migrations array as varargs. An upgrade with no
            // matching migration path fails when the database opens, because only downgrades may
            // drop and recreate the tables, and doing so loses the stored data.
            return Room.databaseBuilder(context, AppDatabase::class.java, NAME)
                .addMigrations(*dbMigrations())
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()
        }
    }
}
