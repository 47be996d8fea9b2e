/*
 * Holds the current user, read once through a suspending call or watched through LiveData or Flow,
 * where the value may be null.
 */
package io.brasarel.sdk.v2.data.db.cache

import androidx.lifecycle.LiveData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import kotlinx.coroutines.flow.Flow

interface UserCache {

    suspend fun saveCurrentUser(user: IUserData)
    suspend fun getCurrentUser(): IUserData?

    fun getCurrentUserLiveData(): LiveData<IUserData?>
    fun getCurrentUserFlow(): Flow<IUserData?>
}
