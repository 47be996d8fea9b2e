/*
 * Room database that also serves as the app's user, users, comments and settings cache, passing
 * each call to one of four DAOs. Reads come back as suspend values, LiveData or Flow. The settings
 * user-type column is turned into Booleans by comparing it with SettingsTable.UserType values.
 * Saving the current user writes both the single-user table and the users table, so lookups by id
 * also find it.
 */
package io.brasarel.sdk.v2.data.db

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import io.brasarel.sdk.v2.data.db.cache.CommentsCache
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.data.db.cache.UsersCache
import io.brasarel.sdk.v2.data.db.comments.CommentTable
import io.brasarel.sdk.v2.data.db.comments.CommentsDao
import io.brasarel.sdk.v2.data.db.comments.CommentsDraftTable
import io.brasarel.sdk.v2.data.db.settings.SettingsDao
import io.brasarel.sdk.v2.data.db.settings.SettingsTable
import io.brasarel.sdk.v2.data.db.user.UserDao
import io.brasarel.sdk.v2.data.db.user.UserTable
import io.brasarel.sdk.v2.data.db.users.UsersDao
import io.brasarel.sdk.v2.data.db.users.UsersTable
import io.brasarel.sdk.v2.data.entities.user.IUserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Deprecated("")
@androidx.room.Database(
    entities = [
        SettingsTable::class,
        UserTable::class,
        UsersTable::class,
        CommentsDraftTable::class,
        CommentTable::class,
    ],
    autoMigrations = [],
    views = [],
    version = 1,
    exportSchema = true
)
@TypeConverters(DAOConverters::class)
abstract class AppDatabase : RoomDatabase(),
    UserCache,
    UsersCache,
    CommentsCache,
    SettingsDB {

    companion object {
        /**
         * Builds the database file "app_database.db" with the migrations that migrations(context)
         * supplies. Each call builds a separate instance, so the result is meant to be created
         * once and shared.
         */
        fun create(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, "app_database.db")
                .addMigrations(*migrations(context))
                .addCallback(object : RoomDatabase.Callback() {})
                .build()
        }
    }

    abstract fun userDao(): UserDao

    abstract fun usersDao(): UsersDao

    abstract fun commentsDao(): CommentsDao

    abstract fun settingsDao(): SettingsDao

    /**
     * LiveData is invariant, so the row type is cast to IUserData?. Not mapped: Room gives null when
     * no user is stored (e.g. while the profile is saved), which a map's non-null lambda rejects.
     * Flow is covariant, so nothing is needed there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCurrentUserLiveData(): LiveData<IUserData?> =
        userDao().getUserLD() as LiveData<IUserData?>

    override fun getCurrentUserFlow(): Flow<IUserData?> =
        userDao().getUserFlow()

    override suspend fun getCurrentUser(): IUserData? =
        userDao().getUser()

    override fun getUserLD(id: Long): LiveData<IUserData?> {
        // The identity map re-types each UsersTable row as IUserData?; a missing id yields null.
        return usersDao().getUserLiveData(id).map { it }
    }

    override fun getUserFlow(id: Long): Flow<IUserData?> {
        return usersDao().getUserFlow(id).map { it }
    }

    override suspend fun getUser(id: Long): IUserData? {
        // The lookup by id runs on the IO dispatcher, while the other DAO calls here run on the
        // caller's context.
        return withContext(Dispatchers.IO) {
            usersDao().getUser(id)
        }
    }

    override suspend fun getUsers(ids: List<Long>): List<IUserData> {
        return usersDao().getUsers(ids)
    }

    override suspend fun getUsers(): List<IUserData> {
        return usersDao().getUsers()
    }


    override suspend fun saveToken(token: String) =
        settingsDao().saveToken(token)

    override suspend fun setUserTypeDemo() =
        settingsDao().setUserTypeDemo()

    override suspend fun setUserTypeRegistered() =
        settingsDao().setUserTypeRegistered()


    override suspend fun isUserLoggedIn() =
        settingsDao().isLoggedIn()

    override suspend fun isUserDemo(): Boolean =
        settingsDao().isDemoUser()

    /**
     * A stored type equal to UserType.Demo.value gives true; any other value, or null when no type
     * is stored, gives false.
     */
    override suspend fun isUserDemoLiveData(): LiveData<Boolean> =
        settingsDao().isUserDemoLiveData().map { it: String? ->
            it == SettingsTable.UserType.Demo.value
        }

    override suspend fun isUserRegistered(): Boolean =
        settingsDao().isRegistered()

    /**
     * This reads the same type column as the demo check but compares it with Registered. A stored
     * Registered value therefore gives true here and false from isUserDemoLiveData.
     */
    override suspend fun isUserRegisteredLiveData(): LiveData<Boolean> =
        settingsDao().isUserDemoLiveData().map { it: String? ->
            it == SettingsTable.UserType.Registered.value
        }


    override suspend fun getUserToken(): String? =
        settingsDao().getUserToken()

    override suspend fun getSettingsFlow(): Flow<List<SettingsTable>> =
        settingsDao().flow()

    /**
     * Same comparison as isUserRegisteredLiveData, delivered as a Flow from the same type column.
     */
    override fun isUserRegisteredFlow(): Flow<Boolean> =
        settingsDao().isUserDemoFlow().map {
            it == SettingsTable.UserType.Registered.value
        }

    override suspend fun saveCurrentUser(user: IUserData) {
        // The current-user row is written first, then the same user is upserted into the users
        // table so getUser(id) sees it too.
        userDao().saveUser(UserTable(user))
        usersDao().saveUsers(listOf(UsersTable(user)))
    }

    override suspend fun saveUsers(users: List<IUserData>) {
        // Each user is converted to a UsersTable row; an empty list hands the DAO an empty list.
        usersDao().saveUsers(users.map { UsersTable(it) })
    }

    override suspend fun getCommentDraft(postId: Long): String? =
        commentsDao().getDraft(id = postId)?.text

    override suspend fun saveCommentDraft(postId: Long, text: String) {
        commentsDao().saveDraft(CommentsDraftTable(id = postId, text = text))
    }

    override suspend fun clearAllUsers() {
        // Only the users table is cleared; the current-user row, the settings (including the
        // token) and the comment drafts stay.
        usersDao().deleteAll()
    }


}
