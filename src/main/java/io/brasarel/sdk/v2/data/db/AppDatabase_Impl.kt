/*
 * Implements the app's Room database. It creates and opens the SQLite file, declares the five
 * tables and supplies one DAO object per interface, and each DAO reads and writes rows with plain
 * SQL. Every DAO uses the private helpers below: write runs a block in a transaction, read maps
 * each cursor row to an object, and putUser, userTable and usersTable convert between rows and the
 * two user entity classes. The invalidation tracker starts in onOpen, and the LiveData and Flow
 * readers rely on it to re-run their queries when a listed table changes.
 */
package io.brasarel.sdk.v2.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.google.gson.Gson
import io.brasarel.sdk.v2.data.db.comments.CommentTable
import io.brasarel.sdk.v2.data.db.comments.CommentView
import io.brasarel.sdk.v2.data.db.comments.CommentsDao
import io.brasarel.sdk.v2.data.db.comments.CommentsDraftTable
import io.brasarel.sdk.v2.data.db.settings.SettingsDao
import io.brasarel.sdk.v2.data.db.settings.SettingsTable
import io.brasarel.sdk.v2.data.db.user.UserDao
import io.brasarel.sdk.v2.data.db.user.UserTable
import io.brasarel.sdk.v2.data.db.users.UsersDao
import io.brasarel.sdk.v2.data.db.users.UsersTable
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The Room implementation of the v2 AppDatabase (schema version 1), written by hand in the place
 * of room-compiler's output: Room.databaseBuilder finds it by this name. The tables follow the
 * entities (settings, user, users, comments_draft, comments) and the DAOs' @Query SQL. User links
 * and location are stored as JSON text through DAOConverters.
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Each DAO is built on first use and then reused, so every caller of the accessors below gets
     * the same object bound to this database.
     */
    private val userDao by lazy { UserDaoImpl(this) }
    private val usersDao by lazy { UsersDaoImpl(this) }
    private val commentsDao by lazy { CommentsDaoImpl(this) }
    private val settingsDao by lazy { SettingsDaoImpl(this) }

    override fun userDao(): UserDao = userDao
    override fun usersDao(): UsersDao = usersDao
    override fun commentsDao(): CommentsDao = commentsDao
    override fun settingsDao(): SettingsDao = settingsDao

    /**
     * Builds the SQLite open helper. RoomOpenHelper wraps the delegate below. On a new file it
     * calls createAllTables, and on every open it checks the hash stored in room_master_table
     * against IDENTITY before onOpen runs.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) sets schema version 1. A file at another version goes through the migration
        // settings in config; the destructive path drops the tables with dropAllTables and
        // rebuilds them with createAllTables.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Runs the CREATE statements in list order; IF NOT EXISTS leaves an existing table
                // and its rows untouched.
                CREATE.forEach(db::execSQL)
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed row id 42 holds the identity hash that RoomOpenHelper compares on each
                // open. INSERT OR REPLACE keeps that single row current.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drops only the five tables named in TABLES.
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            // Hands the open database to the invalidation tracker. The LiveData and Flow readers
            // below depend on the tracker to learn that a table changed.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY, IDENTITY)
        // The helper comes from the factory in config and uses the file name given to the database
        // builder. The callback above receives the create, upgrade and open events.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build()
        )
    }

    /**
     * Tracks the tables by the names in TABLES, with no shadow tables and no views. A LiveData or
     * Flow can only observe names that appear in this list.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *TABLES)

    /**
     * Empties every table inside one transaction, so a failure leaves all rows in place; the
     * tables themselves remain.
     */
    override fun clearAllTables() {
        runInTransaction { TABLES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") } }
    }

    internal companion object {
        /**
         * IDENTITY serves as both the identity hash and the legacy hash given to RoomOpenHelper.
         * If it changes, an existing file no longer matches the stored hash and fails the check on
         * open.
         */
        const val IDENTITY = "b1f0c6a2e5d34d7f9a1c0e2b3d4f5a61"
        /**
         * The user and users tables share this column list, which lets putUser and the row readers
         * serve both. id is the primary key, and name and email are NOT NULL.
         */
        private const val USER_COLUMNS = "`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, " +
            "`avatar` TEXT, `bio` TEXT, `phone` TEXT, `department` TEXT, `position` TEXT, `links` TEXT, " +
            "`location` TEXT, `userRole` TEXT, `personality` TEXT, PRIMARY KEY(`id`)"
        /**
         * These names drive dropping, clearing and change tracking; a new table has to appear both
         * here and in CREATE.
         */
        val TABLES = arrayOf("settings", "user", "users", "comments_draft", "comments")
        /**
         * In the comments table, hidden holds 0 or 1, reaction holds JSON text, and createdAt and
         * updatedAt hold epoch milliseconds, as the comments DAO writes them.
         */
        val CREATE = listOf(
            "CREATE TABLE IF NOT EXISTS `settings` (`property` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`property`))",
            "CREATE TABLE IF NOT EXISTS `user` ($USER_COLUMNS)",
            "CREATE TABLE IF NOT EXISTS `users` ($USER_COLUMNS)",
            "CREATE TABLE IF NOT EXISTS `comments_draft` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `comments` (`id` INTEGER NOT NULL, `parentId` INTEGER, `storyId` INTEGER NOT NULL, " +
                "`itemId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `level` INTEGER NOT NULL, " +
                "`repliesCount` INTEGER NOT NULL, `content` TEXT NOT NULL, `reaction` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, " +
                "`updatedAt` INTEGER, PRIMARY KEY(`id`))",
        )
    }
}

// ---- helpers shared by the DAO implementations

private val converters = DAOConverters()
/**
 * Together with converters, this one Gson instance serves the comments DAO, turning each comment's
 * reaction object into JSON text and back.
 */
private val gson = Gson()

/**
 * Runs block on the writable database inside runInTransaction, so a throw anywhere in the block
 * rolls back every statement it made.
 */
private fun RoomDatabase.write(block: (SupportSQLiteDatabase) -> Unit) {
    runInTransaction { block(openHelper.writableDatabase) }
}

/**
 * Binds args to the ? marks in order and turns each row into a T through row. use closes the
 * cursor even when row throws, and an empty result gives an empty list.
 */
private fun <T> RoomDatabase.read(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> {
    query(SimpleSQLiteQuery(sql, arrayOf(*args))).use { c ->
        val out = ArrayList<T>(c.count)
        // The list is sized from c.count up front, then filled by walking the cursor from before
        // the first row to past the last.
        while (c.moveToNext()) out += row(c)
        return out
    }
}

/**
 * Both helpers look the column up by name and throw if the query did not return it. SQL NULL comes
 * back as Kotlin null, which callers turn into an error with !! for NOT NULL columns.
 */
private fun Cursor.str(name: String): String? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }
private fun Cursor.lng(name: String): Long? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getLong(it) }

/**
 * Puts the twelve user columns. links and location must already be JSON text from converters, and
 * a null value becomes SQL NULL.
 */
private fun ContentValues.putUser(
    id: Long, name: String, email: String, avatar: String?, bio: String?, phone: String?, department: String?,
    position: String?, links: String?, location: String?, userRole: String?, personality: String?
) = apply {
    put("id", id); put("name", name); put("email", email); put("avatar", avatar); put("bio", bio)
    put("phone", phone); put("department", department); put("position", position); put("links", links)
    put("location", location); put("userRole", userRole); put("personality", personality)
}

/**
 * Reads a user row into UserTable and turns the links and location JSON back into embed objects; a
 * NULL in id, name or email throws.
 */
private fun Cursor.userTable() = UserTable(
    lng("id")!!, str("name")!!, str("email")!!, str("avatar"), str("bio"), str("phone"), str("department"),
    str("position"), converters.stringToUserLinks(str("links")), converters.stringToUserLocation(str("location")),
    str("userRole"), str("personality")
)

/**
 * Does the same mapping for the users table, whose entity class has its own embed types and
 * converters.
 */
private fun Cursor.usersTable() = UsersTable(
    lng("id")!!, str("name")!!, str("email")!!, str("avatar"), str("bio"), str("phone"), str("department"),
    str("position"), converters.stringToUsersLinks(str("links")), converters.stringToUsersLocation(str("location")),
    str("userRole"), str("personality")
)

/**
 * Reads and writes the user table. saveUser keeps that table at one row.
 */
private class UserDaoImpl(private val db: RoomDatabase) : UserDao {
    override suspend fun __deleteAll() {
        // true makes CoroutinesRoom run the Callable inside a transaction on Room's transaction
        // executor.
        CoroutinesRoom.execute(db, true, Callable { db.write { it.execSQL("DELETE FROM user") } })
    }

    override suspend fun __saveUser(userData: UserTable) {
        CoroutinesRoom.execute(db, true, Callable {
            db.write {
                // CONFLICT_REPLACE overwrites a row with the same id instead of failing.
                it.insert("user", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().putUser(
                    userData.id, userData.name, userData.email, userData.avatar, userData.bio, userData.phone,
                    userData.department, userData.position, converters.userLinksToString(userData.links),
                    converters.userLocationToString(userData.location), userData.userRole, userData.personality
                ))
            }
        })
    }

    // The delete and the insert share one withTransaction. The table therefore ends holding
    // exactly this user, observers are told only after both steps finish, and a failed insert
    // brings the old row back.
    override suspend fun saveUser(userData: UserTable) = db.withTransaction { __deleteAll(); __saveUser(userData) }

    // Returns the first row, or null on an empty table.
    private fun one(): UserTable? = db.read("SELECT * FROM user LIMIT 1") { it.userTable() }.firstOrNull()

    // false makes this a plain read on Room's query executor, without a transaction.
    override suspend fun getUser(): UserTable? = CoroutinesRoom.execute(db, false, Callable { one() })

    // Re-runs one() whenever the user table changes. The cast changes only the declared type, so
    // the LiveData still delivers null while the table is empty.
    @Suppress("UNCHECKED_CAST")
    override fun getUserLD(): LiveData<UserTable> =
        db.invalidationTracker.createLiveData(arrayOf("user"), false, Callable { one() }) as LiveData<UserTable>

    // The Flow version emits the current row first and a new value after each change to user; it
    // gives null when no row exists.
    @Suppress("UNCHECKED_CAST")
    override fun getUserFlow(): Flow<UserTable> =
        CoroutinesRoom.createFlow(db, false, arrayOf("user"), Callable { one() }) as Flow<UserTable>
}

/**
 * Stores many user rows in table users, keyed by id.
 */
private class UsersDaoImpl(private val db: RoomDatabase) : UsersDao {
    /**
     * All rows go in within one transaction, so a failure on any row rolls back the whole list. A
     * row whose id already exists replaces the stored one.
     */
    override suspend fun saveUsers(list: List<UsersTable>) {
        CoroutinesRoom.execute(db, true, Callable {
            db.write { sql ->
                list.forEach { u ->
                    sql.insert("users", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().putUser(
                        u.id, u.name, u.email, u.avatar, u.bio, u.phone, u.department, u.position,
                        converters.usersLinksToString(u.links), converters.usersLocationToString(u.location),
                        u.userRole, u.personality
                    ))
                }
            }
        })
    }

    /**
     * This method and the plain getters below do not suspend, so they run on the caller's thread.
     * Room's query and transaction calls refuse the main thread unless the builder allowed it.
     */
    override fun deleteAll() = db.write { it.execSQL("DELETE FROM users") }

    override fun getUsers(): List<UsersTable> = db.read("select * from users") { it.usersTable() }

    override fun getUsers(ids: List<Long>): List<UsersTable> {
        // Builds one ? per id. For [4, 9] the SQL reads "in (?,?)" with 4 and 9 bound in order; an
        // empty list gives "in ()", which SQLite treats as matching no row.
        val marks = ids.joinToString(",") { "?" }
        return db.read("select * from users where id in ($marks)", *ids.toTypedArray()) { it.usersTable() }
    }

    /**
     * Returns null when no row has this id.
     */
    override fun getUser(id: Long): UsersTable? =
        db.read("select * from users where id = ?", id) { it.usersTable() }.firstOrNull()

    /**
     * Re-reads the row after any change to the users table, even one to another row. It emits null
     * for a missing id, although the declared type is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getUserFlow(id: Long): Flow<UsersTable> =
        CoroutinesRoom.createFlow(db, false, arrayOf("users"), Callable { getUser(id) }) as Flow<UsersTable>

    /**
     * The LiveData keeps the nullable type, so observers get null for a missing id.
     */
    override fun getUserLiveData(id: Long): LiveData<UsersTable?> =
        db.invalidationTracker.createLiveData(arrayOf("users"), false, Callable { getUser(id) })
}

/**
 * Writes comments, drafts and comment authors, and serves the comment list of a story or a post.
 */
private class CommentsDaoImpl(private val db: RoomDatabase) : CommentsDao {
    /**
     * The whole list is written in one transaction, and a row with the same id is replaced.
     */
    override fun _insertOrReplaceComments(comments: List<CommentTable>) = db.write { sql ->
        comments.forEach { c ->
            sql.insert("comments", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                put("id", c.id); put("parentId", c.parentId); put("storyId", c.storyId); put("itemId", c.itemId)
                put("authorId", c.authorId); put("hidden", c.hidden); put("level", c.level)
                put("repliesCount", c.repliesCount); put("content", c.content)
                // The reader below parses this column back with gson into CommentTable.Reactions,
                // so both sides must keep the same JSON shape; dates are stored as epoch
                // milliseconds.
                put("reaction", gson.toJson(c.reaction)); put("createdAt", c.createdAt.time)
                // updatedAt stays SQL NULL when the comment has no update time.
                put("updatedAt", c.updatedAt?.time)
            })
        }
    }

    /**
     * Keeps one draft per id; saving again under the same id replaces the text.
     */
    override fun saveDraft(draft: CommentsDraftTable) = db.write {
        it.insert("comments_draft", SQLiteDatabase.CONFLICT_REPLACE,
            ContentValues().apply { put("id", draft.id); put("text", draft.text) })
        Unit
    }

    /**
     * Adds the author only when no users row has this id yet, and an existing row keeps its data.
     * The method returns the new row id, or -1 when the insert was ignored.
     */
    override fun _insertOrIgnoreUser(users: UsersTable): Long {
        var row = -1L
        db.write {
            row = it.insert("users", SQLiteDatabase.CONFLICT_IGNORE, ContentValues().putUser(
                users.id, users.name, users.email, users.avatar, users.bio, users.phone, users.department,
                users.position, converters.usersLinksToString(users.links),
                converters.usersLocationToString(users.location), users.userRole, users.personality
            ))
        }
        return row
    }

    /**
     * Changes only the name and avatar of the users row with userId. It returns the number of
     * changed rows: 1 on a match, 0 when the id is absent.
     */
    override fun _updateUserTable(userId: Long, userName: String, userAvatar: String?): Int {
        var rows = 0
        db.write {
            // CONFLICT_ABORT makes a constraint failure throw, which rolls back the write
            // transaction.
            rows = it.update("users", SQLiteDatabase.CONFLICT_ABORT,
                ContentValues().apply { put("name", userName); put("avatar", userAvatar) }, "id=?", arrayOf(userId))
        }
        return rows
    }

    /**
     * Returns the saved draft for id, or null when none exists.
     */
    override fun getDraft(id: Long): CommentsDraftTable? =
        db.read("SELECT * FROM comments_draft WHERE id = ?", id) {
            CommentsDraftTable(it.lng("id")!!, it.str("text")!!)
        }.firstOrNull()

    /**
     * Re-runs the query whenever comments or users change; users is listed because of the join.
     * The inner join drops any comment whose author has no users row.
     */
    override fun getCommentLiveData(storyId: Long, postId: Long): LiveData<List<CommentView>> =
        db.invalidationTracker.createLiveData(arrayOf("comments", "users"), false, Callable {
            // postId is bound twice, once for each ? of the item test, and storyId goes to the
            // last ?. The query has no ORDER BY, so rows come back in no set order.
            db.read(
                "SELECT ct.* FROM comments ct INNER JOIN users ut on ct.authorId = ut.id " +
                    "WHERE (? is null OR ct.itemId = ?) and ct.storyID = ?", postId, postId, storyId
            ) { c ->
                CommentView(CommentTable(
                    c.lng("id")!!, c.lng("parentId"), c.lng("storyId")!!, c.lng("itemId")!!, c.lng("authorId")!!,
                    c.lng("hidden") == 1L, c.lng("level")!!.toInt(), c.lng("repliesCount")!!.toInt(),
                    c.str("content")!!, gson.fromJson(c.str("reaction"), CommentTable.Reactions::class.java),
                    Date(c.lng("createdAt")!!), c.lng("updatedAt")?.let(::Date)
                ))
            }
        })
}

/**
 * Stores settings as text values, one row per property.
 */
private class SettingsDaoImpl(private val db: RoomDatabase) : SettingsDao {
    /**
     * property is the primary key, so at most one row matches, and LIMIT 1 just takes it.
     * getString(0) reads the single selected column, and the result is null when the property was
     * never saved.
     */
    private fun value(property: String): String? =
        db.read("SELECT value FROM settings WHERE property = ? ORDER BY value DESC LIMIT 1", property) {
            it.getString(0)
        }.firstOrNull()

    override suspend fun __query(property: String): String? =
        CoroutinesRoom.execute(db, false, Callable { value(property) })

    /**
     * Saving an existing property replaces its value.
     */
    override suspend fun __save(value: SettingsTable) {
        CoroutinesRoom.execute(db, true, Callable {
            db.write {
                it.insert("settings", SQLiteDatabase.CONFLICT_REPLACE,
                    ContentValues().apply { put("property", value.property); put("value", value.value) })
            }
        })
    }

    /**
     * Emits all settings, sorted by property in descending order, after every change to the table.
     */
    override fun flow(): Flow<List<SettingsTable>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("settings"), Callable {
            db.read("SELECT * FROM settings ORDER BY property DESC") { SettingsTable(it.str("property")!!, it.str("value")!!) }
        })

    /**
     * Emits the stored text of whatever property is given, or null when it is absent, although the
     * declared element type is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun isUserDemoFlow(property: String): Flow<String> =
        CoroutinesRoom.createFlow(db, false, arrayOf("settings"), Callable { value(property) }) as Flow<String>

    /**
     * Does the same as the flow above, delivered as LiveData.
     */
    @Suppress("UNCHECKED_CAST")
    override fun isUserDemoLiveData(property: String): LiveData<String> =
        db.invalidationTracker.createLiveData(arrayOf("settings"), false, Callable { value(property) }) as LiveData<String>
}
