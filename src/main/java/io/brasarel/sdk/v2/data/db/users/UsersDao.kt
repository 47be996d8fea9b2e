/*
 * Reads and writes rows of the users table through Room, with one-shot, Flow and LiveData lookups
 * by id; saving replaces any row whose id already exists.
 */
package io.brasarel.sdk.v2.data.db.users

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao interface UsersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUsers(list:List<UsersTable>)

    @Query("DELETE FROM users")
    fun deleteAll()

    @Query("select * from users")
    fun getUsers():List<UsersTable>

    /**
     * Returns only rows whose id is in the list, so ids with no row are skipped and the result can
     * be shorter than the input.
     */
    @Query("select * from users where id in (:ids)")
    fun getUsers(ids:List<Long>):List<UsersTable>

    @Query("select * from users where id = :id")
    fun getUser(id:Long): UsersTable?

    @Query("select * from users where id = :id")
    fun getUserFlow(id:Long): Flow<UsersTable>

    @Query("select * from users where id = :id")
    fun getUserLiveData(id:Long):LiveData<UsersTable?>

}
