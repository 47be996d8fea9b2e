/*
 * Reads and writes property/value settings rows through Room. The token and user-type helpers are
 * default methods built on two raw calls. Lookups return one value per property, or null when no
 * row exists. Writes replace a row on conflict.
 */
package io.brasarel.sdk.v2.data.db.settings

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SettingsDao {
    /**
     * If several rows share a property, the value that sorts highest as text wins.
     */
    @Query("SELECT value FROM settings WHERE property = :property ORDER BY value DESC LIMIT 1")
    suspend fun __query(property: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun __save(value: SettingsTable)

    @Query("SELECT * FROM settings ORDER BY property DESC")
    fun flow(): Flow<List<SettingsTable>>

    suspend fun isLoggedIn() = getUserToken() != null
    suspend fun getUserToken() = __query(SettingsTable.Property.Token.column)
    suspend fun saveToken(token: String) = __save(SettingsTable(SettingsTable.Property.Token.column, token))

    /**
     * With no user-type row stored, both this and isRegistered return false.
     */
    suspend fun isDemoUser() = __query(SettingsTable.Property.UserType.column) == SettingsTable.UserType.Demo.value
    suspend fun isRegistered() = __query(SettingsTable.Property.UserType.column) == SettingsTable.UserType.Registered.value

    suspend fun setUserTypeRegistered() = __save(SettingsTable(SettingsTable.Property.UserType.column, SettingsTable.UserType.Registered.value))
    suspend fun setUserTypeDemo() = __save(SettingsTable(SettingsTable.Property.UserType.column, SettingsTable.UserType.Demo.value))

    /**
     * Emits the raw user-type string, not a boolean, and emits again whenever the settings table
     * changes.
     */
    @Query("SELECT value FROM settings WHERE property = :property ORDER BY value DESC LIMIT 1")
    fun isUserDemoFlow(property: String = SettingsTable.Property.UserType.column): Flow<String>

    @Query("SELECT value FROM settings WHERE property = :property ORDER BY value DESC LIMIT 1")
    fun isUserDemoLiveData(property: String = SettingsTable.Property.UserType.column): LiveData<String>
}
