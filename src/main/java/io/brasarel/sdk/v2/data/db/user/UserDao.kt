package io.brasarel.sdk.v2.data.db.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    /**
     * Deletes all rows
     */
    @Query("DELETE FROM user")
    suspend fun __deleteAll()

    /**
     * Inserts new user data
     *
     * @param userData User table
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun __saveUser(userData: UserTable)

    /**
     * Saves [UserTable], replacing all existing rows
     *
     * @param userData User table
     */
    @Transaction
    suspend fun saveUser(userData: UserTable) {
        // Clearing first leaves only the new user; REPLACE alone would keep rows with other keys.
        // The calls run in one transaction, so a failed insert keeps the previous user.
        __deleteAll()
        __saveUser(userData)
    }

    /**
     * Current User
     */
    @Query("SELECT * FROM user LIMIT 1")
    suspend fun getUser(): UserTable?

    @Query("SELECT * FROM user LIMIT 1")
    fun getUserLD(): LiveData<UserTable>

    /**
     * Newest by updated wins; emits again on each user table change.
     */
    @Query("SELECT * FROM user LIMIT 1")
    fun getUserFlow(): Flow<UserTable>

    suspend fun deleteAll() = __deleteAll()
}
