/*
 * Cache of users keyed by id, with suspending bulk saves, lookups and a full clear, plus per-user
 * LiveData and Flow streams whose values are nullable.
 */
package io.brasarel.sdk.v2.data.db.cache

import androidx.lifecycle.LiveData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import kotlinx.coroutines.flow.Flow

interface UsersCache {

    suspend fun saveUsers(users: List<IUserData>)
    suspend fun getUser(id: Long): IUserData?
    suspend fun getUsers(ids: List<Long>): List<IUserData>
    suspend fun getUsers(): List<IUserData>
    suspend fun clearAllUsers()

    fun getUserLD(id: Long): LiveData<IUserData?>
    fun getUserFlow(id: Long): Flow<IUserData?>
}
