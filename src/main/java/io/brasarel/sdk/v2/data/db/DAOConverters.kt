/*
 * Turns the link and location objects of both user entity classes into JSON text and back.
 * AppDatabase_Impl calls these methods to fill and read the links and location columns.
 */
package io.brasarel.sdk.v2.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import io.brasarel.sdk.v2.data.db.user.UserTable
import io.brasarel.sdk.v2.data.db.users.UsersTable

/** Room converters of the v2 database: the user links and location are stored as JSON text. */
class DAOConverters {
    /**
     * One Gson instance is shared by all eight methods.
     */
    private val gson = Gson()

    /**
     * Each pair maps null to null in both directions, so a user without links stores SQL NULL and
     * reads back as null.
     */
    @TypeConverter
    fun userLinksToString(value: UserTable.UserLinksEmbed?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun stringToUserLinks(value: String?): UserTable.UserLinksEmbed? =
        value?.let { gson.fromJson(it, UserTable.UserLinksEmbed::class.java) }

    @TypeConverter
    fun userLocationToString(value: UserTable.UserLocationEmbed?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun stringToUserLocation(value: String?): UserTable.UserLocationEmbed? =
        value?.let { gson.fromJson(it, UserTable.UserLocationEmbed::class.java) }

    /**
     * The users table has its own embed classes, hence a second, matching set of pairs.
     */
    @TypeConverter
    fun usersLinksToString(value: UsersTable.UserLinksEmbed?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun stringToUsersLinks(value: String?): UsersTable.UserLinksEmbed? =
        value?.let { gson.fromJson(it, UsersTable.UserLinksEmbed::class.java) }

    @TypeConverter
    fun usersLocationToString(value: UsersTable.UserLocationEmbed?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun stringToUsersLocation(value: String?): UsersTable.UserLocationEmbed? =
        value?.let { gson.fromJson(it, UsersTable.UserLocationEmbed::class.java) }
}
